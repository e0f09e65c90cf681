/*
 * Holds an (id, name) record. save() puts it in a static map keyed by id, replacing any earlier
 * record with that id, and always returns true.
 */
package com.solrovik.ballstarproject.db;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 擅长位置记录（编号、名称）；save() 存入本进程的记录表，同一编号只留最后一次保存的
 */
public class Scwz {

    /**
     * Holds the saved objects themselves, so later setter calls change stored records. Re-saving
     * an id keeps its original insertion position.
     */
    private static final Map<Integer, Scwz> RECORDS = new LinkedHashMap<>();

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean save() {
        synchronized (RECORDS) {
            // Keyed by the id at save time. Changing id afterwards leaves the entry under the old
            // key.
            RECORDS.put(id, this);
        }
        return true;
    }

}
