package app.database.dao;

import x.t.a0_2;
import x.t.q;

public class TranslationDeleteAllQuery extends a0_2 {

    public TranslationDeleteAllQuery(TranslationDaoImpl translationDaoImpl, q database) {
        super(database);
    }

    @Override
    public String c() {
        // There is no WHERE clause, so every row of translation is removed.
        return "DELETE FROM translation";
    }
}
