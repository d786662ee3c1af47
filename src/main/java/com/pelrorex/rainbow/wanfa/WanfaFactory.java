/*
 * Maps a play id to the bet-handling class for it, then stamps the id and name onto the new
 * object. Ids not listed fall through to the default branch and keep the NormalLetou created up
 * front.
 */
package com.pelrorex.rainbow.wanfa;

/**
 * 玩法工厂类
 */
public class WanfaFactory {

    public static AbsWanfa create(int playId, String playName){
        AbsWanfa wanfa = new NormalLetou();//默认创建超级大乐透类型
        switch (playId){
            case 0:
                wanfa = new NormalLetou();
                break;

            case 30:
                wanfa = new Dantuo();
                break;

            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 110:
            case 111:
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
                wanfa = new AbsJingcaiWanfa();
                break;

            case 500:   //超级大乐透复式
            case 501:   //七星彩复式
            case 502:   //7星彩胆拖
            case 503:   //排列5复式
            case 504:   //排列5胆拖
            case 505:   //排列3直选复式
            case 506:   //排列3胆拖
            case 507:   //排列3组选复式  Z-3 Z-6
            case 509:   //排列5直选玩法
            case 511:   //七星彩直选玩法
                wanfa = new NormalLetou();
                break;

            case 512:   //双色球胆拖
            case 513:   //大乐透直选单式
            case 514:   //七星彩直选单式
            case 515:   //排列5直选单式
            case 516:   //排列3直选单式
            case 517:   //排列3组选单式
            case 518:   //双色球直选复式
            case 519:   //双色球直选单式
            case 520:   //双色球直选复式
                // Ids 512 to 520 get the Dantuo class, while the other 500-range ids listed above
                // get NormalLetou.
                wanfa = new Dantuo();
                break;

            case 400:   //排列3直选
            case 508:
            case 510:
                wanfa = new PL3ZXWanFa();
                break;

            case 401:   //排列3组三
            case 402:   //排列3组六
                // Both ids share one class, which tells group-three from group-six only by its
                // name, so playName must equal the matching z3 or z6 string or its bet count is
                // always 0.
                wanfa = new PL3ZuXuanWanFa();
                break;

            case 403: //排列3和值
            case 404: //排列3和值三
            case 405: //排列3和值六
                wanfa = new HeZhiWanFa();
                break;

            default:
                break;

        }

        // Runs on every path, the default included, so each returned object carries the caller's
        // id and name.
        wanfa.setType(playId);
        wanfa.setName(playName);
        return wanfa;
    }
}
