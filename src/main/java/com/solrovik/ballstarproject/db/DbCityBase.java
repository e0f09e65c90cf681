/*
 * Keeps a small SQLite table of recently used cities, each with a name and an integer code, in
 * city.db. AddCity first deletes any row with the same name and then inserts a new one. The new
 * row gets a higher autoincrement id, so QueryCity, which sorts by id descending and keeps three
 * rows, returns the three most recently added cities, newest first. Each method opens its own
 * database handle and closes it before returning.
 */
package com.solrovik.ballstarproject.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solrovik.ballstarproject.entity.CityShiEntity;

import java.util.ArrayList;

public class DbCityBase extends SQLiteOpenHelper {
    private static final String DB_NAME = "city.db";
    /**
     * Only AddCity's insert uses this constant; the queries and the delete write the table name
     * directly in their SQL, so a rename must change both.
     */
    private static final String TABLE_NMAE = "CityZJFW";

    public DbCityBase(Context context) {
        // Schema version 1; onCreate runs only when city.db does not exist yet.
        super(context, DB_NAME, null, 1);
    }

    private static final String CREATE_TABLE =
            "create table CityZJFW("+
            "_cityid integer primary key autoincrement,"+
            "cityname varchar(20) not null,"+
            "citycode int not null)";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
    /**
     * Reads columns by position: 0, 1 and 2 match _cityid, cityname and citycode in the order
     * CREATE_TABLE declares them, because the query uses select *. Returns an empty list when the
     * table has no rows.
     */
    public ArrayList<CityShiEntity> QueryCity(){
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<CityShiEntity> citys = new ArrayList<>();
        /**
         * select * from cc where m=? order by _id desc limit 20
         * 查询cc表中的内容，where m=? 参数要写在后面的？里面，
         * 通过order排列，根据_id逆向排序（desc），取从第0个开始赛选出来的，选几个，就是那个数字
         */
        Cursor cursor = db.rawQuery("select * from CityZJFW order by _cityid desc limit 0,3",null);
        // moveToFirst is false on an empty result, so the do-while body never runs on an empty
        // cursor.
        if (cursor.moveToFirst()){
            do {
                CityShiEntity cityShiEntity =  new CityShiEntity();
                cityShiEntity.setCity_id(cursor.getInt(0));
                cityShiEntity.setCity_name(cursor.getString(1));
                cityShiEntity.setCitycode(cursor.getInt(2));
                citys.add(cityShiEntity);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return citys;
    }
    public int QueryByIdCity(String city){

        // Result codes: 1 if at least one row has this exact name, 2 if none does.
        int result = 2;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from CityZJFW where cityname=? ",new String[]{ city });
        if (cursor.moveToFirst()){
            result = 1;
        }
        cursor.close();
        db.close();
        return result;
    }
    public int DleteByIdCity(String city){
        // Returns 1 whatever execSQL did; it removes every row with the given name, or none.
        int result = 1;
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from CityZJFW where cityname=? "  , new Object[]{city});
        db.close();
        return  result;
    }

    public int AddCity(String city,int code){
        int result = 1;
        // Re-adding a name moves it to the top of QueryCity. For example, with rows A(1), B(2),
        // C(3), AddCity("A") deletes id 1 and inserts A as id 4, so QueryCity returns A, C, B.
        if (QueryByIdCity(city)==1){
            DleteByIdCity(city);
        }
        Log.i("------添加的值", "" +city);
        SQLiteDatabase db = getReadableDatabase();
        ContentValues values = new ContentValues();
        // String concatenation turns a null city into the text "null", so the not null column
        // constraint is not hit.
        values.put("cityname",""+city);
        values.put("citycode",code);
        db.insert(TABLE_NMAE,null,values);
        db.close();
        return result;
    }
}
