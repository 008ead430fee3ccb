/*
 * Holds a topic's id and definition text together with the DbManager and Context passed in; it has
 * no behaviour of its own.
 */
package com.telsano.tsongabible;

import android.content.Context;

/**
 * One concordance topic: its id and the "definition%%%topic" text that DbManager gives for it.
 */
public class Topic {
    String id;
    String definition;
    DbManager dbManager;
    Context context;

    public Topic(String id, String definition, DbManager dbManager, Context context) {
        this.id = id;
        this.definition = definition;
        this.dbManager = dbManager;
        this.context = context;
    }
}
