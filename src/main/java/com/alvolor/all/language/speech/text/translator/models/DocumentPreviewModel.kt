/*
 * Holds one document's file path and whether it is selected in a preview list.
 */
package com.alvolor.all.language.speech.text.translator.models

data class DocumentPreviewModel(var filePath:String,var isSelected:Boolean)
