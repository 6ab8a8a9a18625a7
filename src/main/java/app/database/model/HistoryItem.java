package app.database.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welsavel.adsmanager.NativeAdPair;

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
    /** "ad" for a native ad row in a history list; such rows are not stored. */
    @Ignore
    public String type;
    @Ignore
    public NativeAdPair nativeAdPair;
    @Ignore
    public boolean loaded;

    public HistoryItem() {
    }
}
