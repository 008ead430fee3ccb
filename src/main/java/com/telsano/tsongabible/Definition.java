/*
 * Holds one looked-up passage: book number and name, chapter, a verse label that may be a range,
 * and HTML-marked text.
 */
package com.telsano.tsongabible;

public class Definition {
    int chapter;
    String verse;
    String text;
    String book_name;
    int book_number;

    public Definition(int book_number,int chapter, String verse, String book_name, String text) {
        this.chapter = chapter;
        this.verse = verse;
        this.text = text;
        this.book_name = book_name;
        this.book_number = book_number;
    }
}
