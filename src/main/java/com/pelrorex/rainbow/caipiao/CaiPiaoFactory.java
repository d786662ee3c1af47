/*
 * Builds the app's in-memory catalogue of lotteries and their play types (wanfa) and exposes it as
 * several lists, through a singleton created lazily on first use. initCaiPiaoList runs from the
 * constructor and fills one flat list in display order. That list mixes category header entries,
 * which carry only a type name and a type icon, with the concrete lotteries; while filling it, the
 * method also records row pairs for a two-column layout and collects the 11-of-5 subset. It then
 * derives a common-used list and a fixed-order list by looking entries up by id in the flat list,
 * so those steps must come after every entry is added. All lists share the same CaiPiao objects,
 * so a change made through one list is seen through the others.
 */
package com.pelrorex.rainbow.caipiao;

import android.content.Context;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.wanfa.WanfaFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩票工厂
 */
public class CaiPiaoFactory {
	/**
	 * Application context kept by the constructor; used to read string resources while the
	 * catalogue is built.
	 */
	Context mContext;


	/**
	 * 最基础的所有彩票列表
	 */
	public List<CaiPiao> getCaiPiaoList() {
		// Returns the live list, not a copy; it holds header entries as well as lotteries, and
		// several entries share one id.
		return CaiPiaoList;
	}



	/**
	 * Replacing the list changes what later getCaiPiaoById calls search, but not the derived lists
	 * already built from the old one.
	 */
	public void setCaiPiaoList(List<CaiPiao> caiPiaoList) {
		CaiPiaoList = caiPiaoList;
	}



	List<CaiPiao> CaiPiaoList;

	/**
	 * 按照大彩种的分类分组的子彩种列表，每组为一个CaiPiao[]
	 */
	ArrayList<CaiPiao[]> CaiPiaoPositionList;
	/**
	 * 常用彩种的列表
	 */
	List<CaiPiao> CaiPiaoIndexList;
	/**
	 * 11选5原始列表
	 */
	List<CaiPiao> lst11x5;
	/**
	 * 常用彩种原始列表
	 */
	List<CaiPiao> lstCommonUsed;

	/**
	 * Each element is a length-2 row: either a header or a single lottery with null in slot 1, or
	 * two lotteries side by side, so callers must handle a null slot.
	 */
	public ArrayList<CaiPiao[]> getCaiPiaoPositionList() {
		return CaiPiaoPositionList;
	}



	public void setCaiPiaoPositionList(ArrayList<CaiPiao[]> caiPiaoPositionList) {
		CaiPiaoPositionList = caiPiaoPositionList;
	}



	/**
	 * Sixteen entries after init: the eight also held in lstCommonUsed, ending with the 更多彩种
	 * entry, followed by eight more lotteries.
	 */
	public List<CaiPiao> getCaiPiaoIndexList() {
		return CaiPiaoIndexList;
	}

	/**
	 * Holds three of the four 11-of-5 lotteries (十一运夺金, 浙江 and 江苏); the 江西 entry, id 20000, is
	 * only in CaiPiaoList.
	 */
	public List<CaiPiao> getLst11x5() {
		return lst11x5;
	}

	/**
	 * A separate list holding the first eight index entries, so entries appended to
	 * CaiPiaoIndexList afterwards are not in it.
	 */
	public List<CaiPiao> getLstCommonUsed() {
		return lstCommonUsed;
	}

	/**
	 * 按固定顺序挑出的彩种列表
	 */
	List<CaiPiao> CaiPiaoIndexChangeList;


	/**
	 * Eight entries after init, in the order set by the i loop at the end of initCaiPiaoList.
	 */
	public List<CaiPiao> getCaiPiaoIndexChangeList() {
		return CaiPiaoIndexChangeList;
	}



	public void setCaiPiaoIndexChangeList(List<CaiPiao> caiPiaoIndexChangeList) {
		CaiPiaoIndexChangeList = caiPiaoIndexChangeList;
	}



	/**
	 * Shared instance; created on the first getInstance call and not reset anywhere in this class.
	 */
	private static CaiPiaoFactory instance;
	/**
	 * Keeps the application context rather than the one passed in, so the long-lived instance does
	 * not hold on to an Activity; then builds every list at once.
	 */
	private CaiPiaoFactory(Context context){
		mContext = context.getApplicationContext();
		initCaiPiaoList();
	}
	/**
	 * The context matters only on the first call; later calls return the existing instance
	 * whatever context they pass.
	 */
	public static CaiPiaoFactory getInstance(Context context){
		if(null==instance)
			instance = new CaiPiaoFactory(context);

		return instance;
	}
	/**
	 * 初始化本地彩种列表
	 */
	private void initCaiPiaoList(){
		//初始化本地
		CaiPiaoList = new ArrayList<CaiPiao>();
		// Only the 11-of-5 lotteries go in here; the common-used and fixed-order lists are built
		// from CaiPiaoList further down.
		lst11x5 = new ArrayList<>();
		// Rows are appended as entries are added, so each row captures the last one or two entries
		// of CaiPiaoList at that moment; an entry that no row add follows appears in no row.
		CaiPiaoPositionList = new ArrayList<CaiPiao[]>();
		CaiPiao caiPiao;
		//竞彩
		{
			// Type 1 header: only type, type name and type icon are set, no id, and it gets a row
			// of its own.
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(1);
			caiPiao.setCaiPiaoTypeName(mContext.getResources().getString(R.string.caipiao_type_1));
			caiPiao.setCaiPiaoTypeIconId(R.mipmap.icon_caipiao_type_1);
			CaiPiaoList.add(caiPiao);
			// size()-1 picks the entry just added; slot 1 is null so the header fills a row alone.
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-1),null});
			// Primary 竞彩足球 entry with id 30000. Three entries share this id, and
			// getCaiPiaoById(30000) returns this one because it comes first in CaiPiaoList.
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(1);
			caiPiao.setId(30000);
			caiPiao.setJingCai(true);
			caiPiao.setName(mContext.getResources().getString(R.string.jingcaizuqiu));
			caiPiao.setIconResId(R.mipmap.ic_br_jingcai_football);
			List<AbsWanfa> wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(100, "胜平负"));
			wanfaList.add(WanfaFactory.create(99, "让球胜平负"));
			wanfaList.add(WanfaFactory.create(101, "总进球"));
			wanfaList.add(WanfaFactory.create(98, "混合投注"));
			wanfaList.add(WanfaFactory.create(97, "半全场"));
			wanfaList.add(WanfaFactory.create(96, "比分"));
			caiPiao.setWanfaList(wanfaList);
			// Index 0 makes 胜平负, code 100, the current play type of this entry.
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			// Second id-30000 entry, with the same six play types but no icon; it differs only by
			// name and by starting on index 2, the 总进球 play type.
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(1);
			caiPiao.setId(30000);
			caiPiao.setJingCai(true);
			caiPiao.setName(mContext.getResources().getString(R.string.jingcaizuqiuzongjinqiu));
			wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(100, "胜平负"));
			wanfaList.add(WanfaFactory.create(99, "让球胜平负"));
			wanfaList.add(WanfaFactory.create(101, "总进球"));
			wanfaList.add(WanfaFactory.create(98, "混合投注"));
			wanfaList.add(WanfaFactory.create(97, "半全场"));
			wanfaList.add(WanfaFactory.create(96, "比分"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(2));
			CaiPiaoList.add(caiPiao);
			// With the two id-30000 entries just added, size()-2 and size()-1 pair them as one
			// row.
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-2),CaiPiaoList.get(CaiPiaoList.size()-1)});
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(1);
			caiPiao.setId(30000);
			caiPiao.setJingCai(true);
			caiPiao.setName(mContext.getResources().getString(R.string.jingcaizuqiushengpingfu));
			wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(100, "胜平负"));
			wanfaList.add(WanfaFactory.create(99, "让球胜平负"));
			wanfaList.add(WanfaFactory.create(101, "总进球"));
			wanfaList.add(WanfaFactory.create(98, "混合投注"));
			wanfaList.add(WanfaFactory.create(97, "半全场"));
			wanfaList.add(WanfaFactory.create(96, "比分"));
			caiPiao.setWanfaList(wanfaList);
			// Index 1, the 让球胜平负 play type, is current for this third id-30000 entry.
			caiPiao.setCurrentWanfa(wanfaList.get(1));
			CaiPiaoList.add(caiPiao);
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(1);
			caiPiao.setId(30006);
			caiPiao.setJingCai(true);
			caiPiao.setName(mContext.getResources().getString(R.string.jingcailanqiu));
			caiPiao.setIconResId(R.mipmap.ic_br_jingcai_basketball);
			wanfaList = new ArrayList<AbsWanfa>();
			// For 竞彩篮球 the first and current play type is 混合投注, code 204, unlike the football
			// entries, which start on 胜平负.
			wanfaList.add(WanfaFactory.create(204, "混合投注"));
			wanfaList.add(WanfaFactory.create(200, "胜负"));
			wanfaList.add(WanfaFactory.create(201, "让分胜负"));
			wanfaList.add(WanfaFactory.create(202, "大小分"));
			wanfaList.add(WanfaFactory.create(203, "胜分差"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			// Pairs the third id-30000 entry (size()-2) with 竞彩篮球 (size()-1) in one row.
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-2),CaiPiaoList.get(CaiPiaoList.size()-1)});
		}
		{
			// Type 2 header, built and given its own row the same way as the type 1 header.
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(2);
			caiPiao.setCaiPiaoTypeName(mContext.getResources().getString(R.string.caipiao_type_2));
			caiPiao.setCaiPiaoTypeIconId(R.mipmap.icon_caipiao_type_2);
			CaiPiaoList.add(caiPiao);
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-1),null});
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(2);
			caiPiao.setId(30001);
			caiPiao.setName(mContext.getResources().getString(R.string.shengfucai));
			caiPiao.setIconResId(R.mipmap.ic_br_shengfucai);
			// 胜负彩 (30001) and 任选9 (30002) join CaiPiaoList here, but the next row add pairs only
			// the two entries added after them, so neither appears in CaiPiaoPositionList.
			CaiPiaoList.add(caiPiao);
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(2);
			caiPiao.setId(30002);
			caiPiao.setName(mContext.getResources().getString(R.string.renxuan9));
			caiPiao.setIconResId(R.mipmap.ic_br_ren_9);
			CaiPiaoList.add(caiPiao);
			caiPiao = new CaiPiao();
			// The 世界杯 entry sits in the type-2 block and its row layout, yet it is marked type 1
			// and 竞彩.
			caiPiao.setCaiPiaoType(1);
			caiPiao.setJingCai(true);
			caiPiao.setId(30008);
			caiPiao.setName(mContext.getResources().getString(R.string.worldcupjc));
			caiPiao.setIconResId(R.mipmap.ic_br_world_cup);
			List<AbsWanfa>wanfaList = new ArrayList<AbsWanfa>();
			// Play type names come from string resources here, unlike the literal names used for
			// the other 竞彩 entries.
			wanfaList.add(WanfaFactory.create(110, mContext.getResources().getString(R.string.jcguanjun)));
			wanfaList.add(WanfaFactory.create(111, mContext.getResources().getString(R.string.jcguanyajun)));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(2);
			caiPiao.setId(30003);
			caiPiao.setName(mContext.getResources().getString(R.string.jinqiucai));
			CaiPiaoList.add(caiPiao);
			// Row of 世界杯 (size()-2) and 进球彩 (size()-1).
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-2),CaiPiaoList.get(CaiPiaoList.size()-1)});
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(2);
			caiPiao.setId(30004);
			caiPiao.setName(mContext.getResources().getString(R.string.banquanchang));
			CaiPiaoList.add(caiPiao);
			// 半全场 is the last type-2 entry and takes a row alone.
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-1),null});
		}
		{
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(3);
			caiPiao.setCaiPiaoTypeName(mContext.getResources().getString(R.string.caipiao_type_3));
			caiPiao.setCaiPiaoTypeIconId(R.mipmap.icon_caipiao_type_3);
			CaiPiaoList.add(caiPiao);
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-1),null});
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(3);
			// Front pool from CaipiaoUtil.getHaomaList(1,35) with min count 5 and max 22; the back
			// pool below uses getHaomaList(1,12) with min 2 and max 12.
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(1,35));
			caiPiao.setQianquMaxCount(22);
			caiPiao.setQianquMinCount(5);
			caiPiao.setHouquList(CaipiaoUtil.getHaomaList(1,12));
			caiPiao.setHouquMaxCount(12);
			caiPiao.setHouquMinCount(2);
			caiPiao.setId(10001);
			caiPiao.setLotteryId(110);
			caiPiao.setName(mContext.getResources().getString(R.string.daletou));
			caiPiao.setIconResId(R.mipmap.ic_br_da_le_tou);
			List<AbsWanfa>wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(0, "普通投注"));
			wanfaList.add(WanfaFactory.create(30, "胆拖投注"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			// 大乐透 is the only lottery in the type-3 block and takes a row alone.
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-1),null});
		}

		//常规彩
		{
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(4);
			caiPiao.setCaiPiaoTypeName(mContext.getResources().getString(R.string.caipiao_type_4));
			caiPiao.setCaiPiaoTypeIconId(R.mipmap.icon_caipiao_type_4);
			CaiPiaoList.add(caiPiao);
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-1),null});
			//10000
			caiPiao = new CaiPiao();
			caiPiao.setCaiPiaoType(4);
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(1,33));
			caiPiao.setHouquList(CaipiaoUtil.getHaomaList(1,16));
			caiPiao.setQianquMaxCount(20);
			caiPiao.setQianquMinCount(6);
			caiPiao.setHouquMaxCount(16);
			caiPiao.setHouquMinCount(1);
			caiPiao.setId(10000);
			caiPiao.setLotteryId(201);
			caiPiao.setName(mContext.getResources().getString(R.string.shuangseqiu));
			caiPiao.setIconResId(R.mipmap.ic_br_shuang_se_qiu);
			List<AbsWanfa>wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(0, "普通投注"));
			wanfaList.add(WanfaFactory.create(30, "胆拖投注"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			CaiPiaoPositionList.add(new CaiPiao[]{CaiPiaoList.get(CaiPiaoList.size()-1),null});
			//北京单场
			caiPiao = new CaiPiao();
			// From here to the end of this block, entries leave CaiPiaoType unset and are added to
			// no row; only the header and 双色球 get type 4 and a row.
			caiPiao.setId(30005);
			caiPiao.setJingCai(true);
			caiPiao.setName(mContext.getResources().getString(R.string.beijiangdanchang));
			caiPiao.setIconResId(R.mipmap.ic_br_beidan);
			wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(300, "胜平负"));
			wanfaList.add(WanfaFactory.create(301, "总进球"));
			wanfaList.add(WanfaFactory.create(302, "半全场"));
			wanfaList.add(WanfaFactory.create(303, "比分"));
			wanfaList.add(WanfaFactory.create(304, "上下单双"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			//福彩3D
			caiPiao = new CaiPiao();
			// 福彩3D, 排列3, 七星彩 and 排列5 all use getHaomaList(0,9) with counts 1 to 10, and differ in
			// groupNum (3, 3, 7, 5) and in the play types they offer.
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(0,9));
			caiPiao.setQianquMaxCount(10);
			caiPiao.setQianquMinCount(1);
			caiPiao.setId(30007);
			caiPiao.setLotteryId(202);
			caiPiao.setName("福彩3D");
			caiPiao.groupNum=3;
			caiPiao.setIconResId(R.mipmap.ic_br_fucai_3d);
			wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(400, "直选"));
			wanfaList.add(WanfaFactory.create(401, "组三"));
			wanfaList.add(WanfaFactory.create(402, "组六"));
			wanfaList.add(WanfaFactory.create(403, "直选和值"));
			wanfaList.add(WanfaFactory.create(404, "组三和值"));
			wanfaList.add(WanfaFactory.create(405, "组六和值"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			//七乐彩
			caiPiao = new CaiPiao();
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(1,30));
			caiPiao.setQianquMaxCount(18);
			caiPiao.setQianquMinCount(7);
			caiPiao.setId(10002);
			caiPiao.setLotteryId(205);
			caiPiao.setName("七乐彩");
			caiPiao.setIconResId(R.mipmap.ic_br_7_le_cai);
			wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(0, "普通投注"));
			wanfaList.add(WanfaFactory.create(30, "胆拖投注"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			//七星彩
			caiPiao = new CaiPiao();
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(0,9));
			caiPiao.setQianquMaxCount(10);
			caiPiao.setQianquMinCount(1);
			caiPiao.setId(10003);
			caiPiao.setLotteryId(108);
			caiPiao.setName("七星彩");
			caiPiao.groupNum=7;
			caiPiao.setIconResId(R.mipmap.ic_br_7_xing_cai);
			wanfaList = new ArrayList<AbsWanfa>();
			// 七星彩 and 排列5 offer only 直选 (400), while 福彩3D and 排列3 share the six codes 400 to 405.
			wanfaList.add(WanfaFactory.create(400, "直选"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			//排列3
			caiPiao = new CaiPiao();
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(0,9));
			caiPiao.setQianquMaxCount(10);
			caiPiao.setQianquMinCount(1);
			caiPiao.setId(10004);
			caiPiao.setLotteryId(105);
			caiPiao.setName("排列3");
			caiPiao.groupNum=3;
			caiPiao.setIconResId(R.mipmap.ic_br_pailie_3);
			wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(400, "直选"));
			wanfaList.add(WanfaFactory.create(401, "组三"));
			wanfaList.add(WanfaFactory.create(402, "组六"));
			wanfaList.add(WanfaFactory.create(403, "直选和值"));
			wanfaList.add(WanfaFactory.create(404, "组三和值"));
			wanfaList.add(WanfaFactory.create(405, "组六和值"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
			//排列5
			caiPiao = new CaiPiao();
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(0,9));
			caiPiao.setQianquMaxCount(10);
			caiPiao.setQianquMinCount(1);
			caiPiao.setId(10005);
			caiPiao.setLotteryId(109);
			caiPiao.setName("排列5");
			caiPiao.groupNum=5;
			caiPiao.setIconResId(R.mipmap.ic_br_pailie_5);
			wanfaList = new ArrayList<AbsWanfa>();
			wanfaList.add(WanfaFactory.create(400, "直选"));
			caiPiao.setWanfaList(wanfaList);
			caiPiao.setCurrentWanfa(wanfaList.get(0));
			CaiPiaoList.add(caiPiao);
		}
		//快频彩
		{

			//运夺金
			caiPiao = new CaiPiao();
			// Marked fast-frequency; each 11-of-5 entry uses getHaomaList(1,11) with min count 2
			// and max 11.
			caiPiao.isFastFrequency=true;
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(1,11));
			caiPiao.setQianquMaxCount(11);
			caiPiao.setQianquMinCount(2);
			caiPiao.setId(20001);
			caiPiao.setLotteryId(601);
			caiPiao.setName("十一运夺金");
			caiPiao.setIconResId(R.mipmap.ic_br_11_yun_duo_jin);
			// Each lottery calls get11x5WanfaList for a list of its own, so changing one lottery's
			// list leaves the others as they are; index 0, code 500, becomes current.
			caiPiao.setWanfaList(get11x5WanfaList());
			caiPiao.setCurrentWanfa((AbsWanfa) caiPiao.getWanfaList().get(0));
			CaiPiaoList.add(caiPiao);
			lst11x5.add(caiPiao);
			//浙江十一选5
			caiPiao = new CaiPiao();
			caiPiao.isFastFrequency=true;
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(1,11));
			caiPiao.setQianquMaxCount(11);
			caiPiao.setQianquMinCount(2);
			// 浙江 and 江苏 set no lotteryId, unlike 十一运夺金 (601) and 江西 (607).
			caiPiao.setId(20007);
			caiPiao.setName("浙江十一选5");
			caiPiao.setIconResId(R.mipmap.ic_br_zj_11x5);
			caiPiao.setWanfaList(get11x5WanfaList());
			caiPiao.setCurrentWanfa((AbsWanfa) caiPiao.getWanfaList().get(0));
			CaiPiaoList.add(caiPiao);
			lst11x5.add(caiPiao);
			//江苏十一选5
			caiPiao = new CaiPiao();
			caiPiao.isFastFrequency=true;
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(1,11));
			caiPiao.setQianquMaxCount(11);
			caiPiao.setQianquMinCount(2);
			caiPiao.setId(20008);
			caiPiao.setName("江苏十一选5");
			caiPiao.setIconResId(R.mipmap.ic_br_js_11x5);
			caiPiao.setWanfaList(get11x5WanfaList());
			caiPiao.setCurrentWanfa((AbsWanfa) caiPiao.getWanfaList().get(0));
			CaiPiaoList.add(caiPiao);
			lst11x5.add(caiPiao);
			//江西十一选5
			caiPiao = new CaiPiao();
			caiPiao.isFastFrequency=true;
			caiPiao.setQianquList(CaipiaoUtil.getHaomaList(1,11));
			caiPiao.setQianquMaxCount(11);
			caiPiao.setQianquMinCount(2);
			caiPiao.setId(20000);
			caiPiao.setLotteryId(607);
			caiPiao.setName("江西十一选5");
			caiPiao.setIconResId(R.mipmap.ic_br_jx_11_5);
			caiPiao.setWanfaList(get11x5WanfaList());
			caiPiao.setCurrentWanfa((AbsWanfa) caiPiao.getWanfaList().get(0));
			// 江西十一选5 is added to CaiPiaoList only, not to lst11x5.
			CaiPiaoList.add(caiPiao);
			//常用彩种
			{
				// Built only after every lottery is in CaiPiaoList, because getCaiPiaoById finds
				// only entries already added; an id not found would add null.
				CaiPiaoIndexList = new ArrayList<CaiPiao>();
				// 竞彩足球、竞彩篮球
				CaiPiaoIndexList.add(getCaiPiaoById(30000));
				CaiPiaoIndexList.add(getCaiPiaoById(30006));
				// 排列三五
				CaiPiaoIndexList.add(getCaiPiaoById(10004));
				CaiPiaoIndexList.add(getCaiPiaoById(10005));
				// 十一选五
				CaiPiaoIndexList.add(getCaiPiaoById(20008));
				CaiPiaoIndexList.add(getCaiPiaoById(20001));
				// 福彩3D
				CaiPiaoIndexList.add(getCaiPiaoById(30007));
				// A 更多彩种 entry with id 33333 and an empty message; it is never added to
				// CaiPiaoList, so getCaiPiaoById(33333) returns null.
				CaiPiao moreOne = new CaiPiao();
				moreOne.setId(33333);
				moreOne.setName("更多彩种");
				moreOne.setMessage("");
				moreOne.setIconResId(R.mipmap.ic_more_lottery);
				CaiPiaoIndexList.add(moreOne);

				// Copies the eight entries added so far into a new list; the CaiPiao objects
				// themselves are shared, not copied.
				lstCommonUsed = new ArrayList<>();
				lstCommonUsed.addAll(CaiPiaoIndexList);

				// 浙江十一选五
				CaiPiaoIndexList.add(getCaiPiaoById(20007));
				// 北京单场
				CaiPiaoIndexList.add(getCaiPiaoById(30005));
				// 世界杯
				CaiPiaoIndexList.add(getCaiPiaoById(30008));
				// 任选9
				CaiPiaoIndexList.add(getCaiPiaoById(30002));
				// 双色球
				CaiPiaoIndexList.add(getCaiPiaoById(10000));
				// 大乐透
				CaiPiaoIndexList.add(getCaiPiaoById(10001));
				// 七星彩
				CaiPiaoIndexList.add(getCaiPiaoById(10003));
				// 七乐彩
				CaiPiaoIndexList.add(getCaiPiaoById(10002));


			}
		}
		//CaiPiaoIndexChangeList
		CaiPiaoIndexChangeList = new ArrayList<CaiPiao>();
		// For each slot i from 1 to 8, scans CaiPiaoList and adds the first entry matching that
		// slot's rule, so the result is ordered by i, not by catalogue order. For example, i=1
		// adds 30001 and i=7 adds the first id-30000 entry. If nothing matches, that slot is
		// skipped and the list comes out shorter.
		for(int i=1;i<9;i++){
			for(CaiPiao item:CaiPiaoList){
				if(i==1&&item.getId()==30001){
					CaiPiaoIndexChangeList.add(item);
					// break leaves only the inner scan; the outer loop moves on to the next i.
					break;
				}else if(i==2&&item.getId()==30000&&item.getCurrentWanfa().getName().equals("总进球")){
					CaiPiaoIndexChangeList.add(item);
					break;
				}else if(i==3&&item.getId()==30003){
					CaiPiaoIndexChangeList.add(item);
					break;
				}
				else if(i==4&&item.getId()==30004){
					CaiPiaoIndexChangeList.add(item);
					break;
				}else if(i==5&&item.getId()==10001){
					CaiPiaoIndexChangeList.add(item);
					break;
				}
				else if(i==6&&item.getId()==10000){
					CaiPiaoIndexChangeList.add(item);
					break;
				}else if(i==7&&item.getId()==30000){
					CaiPiaoIndexChangeList.add(item);
					break;
				}else if(i==8&&item.getId()==30006){
					CaiPiaoIndexChangeList.add(item);
					break;
				}
			}
		}
	}
	/**
	 * Linear scan returning the first match. With shared ids only the earliest entry can be
	 * reached, and an unknown id returns null.
	 */
	public CaiPiao getCaiPiaoById(int id){
		for(CaiPiao item:CaiPiaoList){
			if(item.getId()==id)
				return item;
		}
		return null;
	}
	/**
	 * 组装11选5玩法
	 */
	private List<AbsWanfa> get11x5WanfaList(){
		// Builds a new list and calls WanfaFactory.create again on every call.
		List<AbsWanfa>wanfaList = new ArrayList<AbsWanfa>();
		// Codes 500 to 511 use the plain resource names; 512 to 517 reuse the names of 500 to 505
		// with 胆拖 appended.
		wanfaList.add(WanfaFactory.create(500, mContext.getString(R.string.rx2_11_5)));
		wanfaList.add(WanfaFactory.create(501, mContext.getString(R.string.rx3_11_5)));
		wanfaList.add(WanfaFactory.create(502, mContext.getString(R.string.rx4_11_5)));
		wanfaList.add(WanfaFactory.create(503, mContext.getString(R.string.rx5_11_5)));
		wanfaList.add(WanfaFactory.create(504, mContext.getString(R.string.rx6_11_5)));
		wanfaList.add(WanfaFactory.create(505, mContext.getString(R.string.rx7_11_5)));
		wanfaList.add(WanfaFactory.create(506, mContext.getString(R.string.rx8_11_5)));
		wanfaList.add(WanfaFactory.create(507, mContext.getString(R.string.q1_11_5)));
		wanfaList.add(WanfaFactory.create(508, mContext.getString(R.string.q2zhix_11_5)));
		wanfaList.add(WanfaFactory.create(509, mContext.getString(R.string.q2zux_11_5)));
		wanfaList.add(WanfaFactory.create(510, mContext.getString(R.string.q3zhix_11_5)));
		wanfaList.add(WanfaFactory.create(511, mContext.getString(R.string.q3zux_11_5)));
		wanfaList.add(WanfaFactory.create(512, mContext.getString(R.string.rx2_11_5)+"胆拖"));
		wanfaList.add(WanfaFactory.create(513, mContext.getString(R.string.rx3_11_5)+"胆拖"));
		wanfaList.add(WanfaFactory.create(514, mContext.getString(R.string.rx4_11_5)+"胆拖"));
		wanfaList.add(WanfaFactory.create(515, mContext.getString(R.string.rx5_11_5)+"胆拖"));
		wanfaList.add(WanfaFactory.create(516, mContext.getString(R.string.rx6_11_5)+"胆拖"));
		wanfaList.add(WanfaFactory.create(517, mContext.getString(R.string.rx7_11_5)+"胆拖"));
		// After 517 the codes jump to 519 and 520, which reuse the names of 509 and 511 with 胆拖
		// appended; code 518 is not created, giving twenty play types in all.
		wanfaList.add(WanfaFactory.create(519, mContext.getString(R.string.q2zux_11_5)+"胆拖"));
		wanfaList.add(WanfaFactory.create(520, mContext.getString(R.string.q3zux_11_5)+"胆拖"));
		return wanfaList;
	}
}
