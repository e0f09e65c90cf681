/*
 * Looks up phone contacts whose number or display name contains the given text. Both public
 * methods wrap the text in % wildcards and send it as a bound argument to one shared query. That
 * query reads the phone-number table sorted by display name and maps each row into an
 * AbouttheballEntity.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录：按号码或姓名模糊查找联系人
 */
public class ReadingContact {

    /**
     * 号码中含有该数字串的联系人
     */
    public static List<AbouttheballEntity> getFuzzyQueryByPhone(String phone, Context context) {
        // The text is a bound argument, so quotes in it cannot alter the SQL. A % or _ inside it
        // still acts as a LIKE wildcard.
        return query(context, ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?", "%" + phone + "%");
    }

    /**
     * 姓名中含有该文字的联系人
     */
    public static List<AbouttheballEntity> getFuzzyQueryByName(String name, Context context) {
        return query(context, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like ?", "%" + name + "%");
    }

    /**
     * 每个号码一项：类型名称为联系人姓名，电话为号码，类型编号为序号
     */
    private static List<AbouttheballEntity> query(Context context, String selection, String arg) {
        List<AbouttheballEntity> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, selection, new String[]{arg}, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor gives an empty list, never null.
        if (cursor == null) {
            return list;
        }
        try {
            // There is one entry per phone row, so a contact with two numbers appears twice.
            // type_id is the running index in name order: 0, 1, 2 and so on.
            while (cursor.moveToNext()) {
                AbouttheballEntity entity = new AbouttheballEntity();
                entity.setType_id(list.size());
                // Column indexes follow the projection order: 0 is the display name and 1 is the
                // number.
                entity.setType_name(cursor.getString(0));
                entity.setPhone(cursor.getString(1));
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
