// Stand-in for the UMeng share library's SnsPlatform: one entry of the share board, named by mShowWord.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public final String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
