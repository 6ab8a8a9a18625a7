/*
 * Holds one document's record in public fields, reachable directly or through getters and setters:
 * file path, file name, size as text, a boxed date, a pages path, an original-file path and a
 * private int id.
 */
package com.alvolor.all.language.speech.text.translator.models;

public class DocumentModel {

    public String filePath;
    public String fileName;
    public String fileSize;

    /**
     * Boxed Long, so it may be null and getDate can return null; unboxing that result into a long
     * would throw.
     */
    public Long date;
    public String pagesPath;
    public String originalFilePath;
    /**
     * Only setId writes this field; both constructors leave it at 0.
     */
    private int id;

    public DocumentModel(){}

    public Long getDate() {
        return this.date;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public int getId() {
        return this.id;
    }

    public String getOriginalFilePath() {
        return this.originalFilePath;
    }

    public String getPagesPath() {
        return this.pagesPath;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public void setPagesPath(String pagesPath) {
        this.pagesPath = pagesPath;
    }

    /**
     * Maps the pdf-named arguments onto the general fields; id stays 0 and originalFilePath stays
     * null until their setters are called.
     */
    public DocumentModel(String documentPath, String pdfName, String pdfSize, Long createDate, String pdfPagesPath){
        this.filePath = documentPath;
        this.fileName= pdfName;
        this.fileSize = pdfSize;
        date = createDate;
        pagesPath = pdfPagesPath;
    }
}
