package app.database.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One translation in the history: a row of table translation.
 */
@Entity(tableName = "translation")
public class HistoryItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "input_word")
    public String inputWord;
    @ColumnInfo(name = "translated_word")
    public String translatedWord;
    public boolean isFavorite;
    public String srcLang;
    public String targetLang;
    public String srcCode;
    public String trCode;
    public String primaryId;
    @ColumnInfo(name = "input_src")
    public String inputSrc;
    public boolean isSelected;

    public HistoryItem() {
    }
}
