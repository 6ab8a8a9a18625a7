package app.database.dao;

import x.t.a0_2;
import x.t.q;

public class TranslationUpdateFavoriteByPrimaryIdQuery extends a0_2 {

    public TranslationUpdateFavoriteByPrimaryIdQuery(TranslationDaoImpl translationDaoImpl, q database) {
        super(database);
    }

    @Override
    public String c() {
        // Parameter 1 is the 0/1 flag and parameter 2 is the primaryId. Because of LIKE, % and _
        // act as wildcards.
        return "UPDATE translation SET isFavorite= ? WHERE primaryId LIKE ? ";
    }
}
