/*
 * Declares a clue adapter class with no fields or methods.
 */
package com.caltedor.myapplication.clue.adapter;

public class ClueDeleteAdapter1 {
}
