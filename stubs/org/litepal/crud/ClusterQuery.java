/*
 * Stand-in for LitePal 1.x: a query built by DataSupport.where(...), run by find or findFirst.
 */
package org.litepal.crud;

import java.util.List;

/**
 * Offers just find and findFirst; LitePal's ClusterQuery also chains select, order, limit and
 * offset.
 */
public class ClusterQuery {

    private final String selection;
    private final String[] args;

    ClusterQuery(String[] conditions) {
        selection = conditions.length > 0 ? conditions[0] : null;
        args = new String[Math.max(0, conditions.length - 1)];
        System.arraycopy(conditions, 1, args, 0, args.length);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, selection, args, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = DataSupport.query(modelClass, selection, args, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
