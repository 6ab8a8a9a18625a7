/*
 * Pairs a text with a `to` value; `@Keep` stops code shrinking from removing or renaming it.
 */
package com.alvolor.all.language.speech.text.translator.models

import androidx.annotation.Keep

@Keep
data class Translation(val text: String, val to: String)
