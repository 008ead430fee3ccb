/*
 * Holds one plan day as plain fields: a book by number and name, and a span of chapters and
 * verses. ReadingPlanGridActivity reads only the book and the start chapter and verse.
 */
package com.telsano.tsongabible;

/**
 * One day of the reading plan, as DbManager.getPlan reads it.
 */
public class ReadingPlan {
    int day;
    int book_number;
    int start_chapter;
    int end_chapter;
    int start_verse;
    int end_verse;
    String book_name;

    public ReadingPlan(int day, int book_number, int start_chapter, int end_chapter, int start_verse, int end_verse, String book_name) {
        this.day = day;
        this.book_number = book_number;
        this.start_chapter = start_chapter;
        this.end_chapter = end_chapter;
        this.start_verse = start_verse;
        this.end_verse = end_verse;
        this.book_name = book_name;
    }
}
