/*
 * Gives AbsWanfa's methods empty defaults: zero bets, null submit string, no random pick, and
 * clicks ignored.
 */
package com.pelrorex.rainbow.wanfa;

public class AbsJingcaiWanfa extends AbsWanfa {
    @Override
    public int getTouzhuCount() {
        return 0;
    }

    @Override
    public String getSubmitString() {
        return null;
    }

    @Override
    public TouzhuquerenData randomTouzhu() {
        return null;
    }

    @Override
    public void check(TouzhuButton button) {

    }
}
