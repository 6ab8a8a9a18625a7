package app.database.dao;

import x.t.a0_2;
import x.t.q;

public class TranslationUpdateFavoriteByIdQuery extends a0_2 {

    public TranslationUpdateFavoriteByIdQuery(TranslationDaoImpl translationDaoImpl, q database) {
        super(database);
    }

    @Override
    public String c() {
        // Parameter 1 is the 0/1 flag and parameter 2 is the id, matched with LIKE.
        return "UPDATE translation SET isFavorite= ? WHERE id LIKE ? ";
    }
}
