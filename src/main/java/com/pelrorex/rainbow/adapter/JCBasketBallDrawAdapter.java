/*
 * Feeds an expandable list of basketball draw results: each group is one JCBasketballDrawInfo, and
 * its matchInfo list supplies the children. Group rows show the group's deployTime and how many
 * matches it holds. Child rows show one match with its score, a colour for the outcome, a total
 * and a margin, and four result strings reformatted for display. The list comes from setList and
 * is read on every callback, so it must be set before the adapter is attached, and each element's
 * matchInfo must be non-null.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.JCBasketballDrawInfo;

import java.util.List;

public class JCBasketBallDrawAdapter extends BaseExpandableListAdapter {

	LayoutInflater inflater;
	private List<JCBasketballDrawInfo> list;

	/**
	 * Kept for the ContextCompat colour lookups in ChildViewHolder, which is a non-static inner
	 * class so it can reach this field.
	 */
	Context context;
	public JCBasketBallDrawAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);

	}





	public List<JCBasketballDrawInfo> getList() {
		return list;
	}





	/**
	 * Stores the caller's list itself, so later changes to that list show up on the next callback.
	 */
	public void setList(List<JCBasketballDrawInfo> list) {
		this.list = list;
	}





	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).matchInfo.get(childPosition);
	}

	/**
	 * The position doubles as the id; hasStableIds returns false, so ids are not expected to
	 * survive data changes.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		ChildViewHolder holder =null;
		if (view == null) {
			holder = new ChildViewHolder();
			// Inflated without a parent, so the row is not attached here; the list view adds it
			// itself.
			view = inflater.inflate(R.layout.item_jc_basketball_draw1,
					null);
			view.setTag(holder);
			holder.loadViews(view);
		} else {
			holder = (ChildViewHolder) view.getTag();
		}
		// Same lookup as getChild, so both positions must be in range of list and of that group's
		// matchInfo.
		JCBasketballDrawInfo info = list.get(groupPosition).matchInfo.get(childPosition);
		holder.fillView(info);

		return view;
	}

	class ChildViewHolder {

		TextView tv_leagueName,  tv_matchTime,  tv_hostName,tv_matchCode,
				tv_guestName,  tv_lastScore,  tv_halfScore,  tv_rfsf,  tv_sf,  tv_dxf,  tv_sfc;

		public void loadViews(View view) {
			tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
			tv_matchTime = (TextView) view.findViewById(R.id.tv_matchTime);
			tv_hostName = (TextView) view.findViewById(R.id.tv_hostName);
			tv_matchCode = (TextView) view.findViewById(R.id.tv_matchCode);
			tv_guestName = (TextView) view.findViewById(R.id.tv_guestName);
			tv_lastScore = (TextView) view.findViewById(R.id.tv_lastScore);
			tv_halfScore = (TextView) view.findViewById(R.id.tv_halfScore);
			tv_rfsf = (TextView) view.findViewById(R.id.tv_rfsf);
			tv_sf = (TextView) view.findViewById(R.id.tv_sf);
			tv_dxf = (TextView) view.findViewById(R.id.tv_dxf);
			tv_sfc = (TextView) view.findViewById(R.id.tv_sfc);
		}

		public void fillView(JCBasketballDrawInfo info) {
			tv_leagueName.setText(info.leagueName);
			tv_matchCode.setText(info.teamId);
			// Characters 8–9 and 10–11 of matchDate become "aa:bb", so matchDate needs at least 12
			// characters or substring throws.
			tv_matchTime.setText(info.matchDate.substring(8,10)+":"+info.matchDate.substring(10,12));
			tv_hostName.setText(info.guestName);
			tv_guestName.setText(info.hostName);
			tv_lastScore.setText(info.lastScore);
			// lastScore is split on ":" into two integers. For "98:102" the first part is 98 and
			// the second 102; the second is larger, so the text turns red and the row shows a
			// total of 200 and "分差4". If the first part were larger the margin would be negative.
			// Non-numeric parts make parseInt throw. Without exactly two parts, the colour and the
			// half-score text stay untouched and keep what a recycled view last showed.
			String[] hostScores = info.lastScore.split(":");
			if(hostScores.length==2) {
				int hostScore = Integer.parseInt(hostScores[0]);
				int guestScore = Integer.parseInt(hostScores[1]);
				if(guestScore>hostScore) {
					tv_lastScore.setTextColor(ContextCompat.getColor(context,R.color.red));
				}else{
					tv_lastScore.setTextColor(ContextCompat.getColor(context,R.color.green));
				}
				int fenCha = guestScore-hostScore;
				int zongFen = guestScore+hostScore;
				tv_halfScore.setText("总分"+zongFen+" 分差"+fenCha);
			}
			tv_sfc.setText(getSfcResult(info.sfcggResult));
			tv_sf.setText(info.sfggResult);
			tv_rfsf.setText(getRfsfResult(info.rfsfggResult));
			tv_dxf.setText(getDxfResult(info.dxfggResult));
		}
		/**
		 * Removes every "让分主", splits on commas and moves each piece's first character after its
		 * parenthesised rest, so "A1.5,B2" becomes "(1.5)A (2)B". The trailing space is cut off.
		 * An empty piece between commas makes substring(0,1) throw. Null or empty input gives "".
		 */
		private String getRfsfResult(String results) {
			StringBuilder sb = new StringBuilder();
			if(!TextUtils.isEmpty(results)) {
				results = results.replace("让分主", "");
				String[] rfsfs = results.split(",");
				for (int i = 0;i<rfsfs.length;i++) {
					String rfsf = "("+rfsfs[i].substring(1, rfsfs[i].length())+")"+rfsfs[i].substring(0,1)+" ";
					sb.append(rfsf);
				}
				return sb.substring(0, sb.length()-1);
			}else{
				return "";
			}
		}

		/**
		 * Same reordering as getRfsfResult but without removing the prefix, so "X3,Y4" becomes
		 * "(3)X (4)Y".
		 */
		private String getDxfResult(String results) {
			StringBuilder sb = new StringBuilder();
			if(!TextUtils.isEmpty(results)) {
				String[] rfsfs = results.split(",");
				for (int i = 0;i<rfsfs.length;i++) {
					String rfsf = "("+rfsfs[i].substring(1, rfsfs[i].length())+")"+rfsfs[i].substring(0,1)+" ";
					sb.append(rfsf);
				}
				return sb.substring(0, sb.length()-1);
			}else{
				return "";
			}
		}

		/**
		 * Puts the first two characters on one line and the rest on the next; null input, or input
		 * of two characters or fewer, gives "".
		 */
		private String getSfcResult(String sfcResult) {
			if(!TextUtils.isEmpty(sfcResult)&&sfcResult.length()>2) {
				StringBuilder sb = new StringBuilder();
				sb.append(sfcResult.substring(0, 2));
				sb.append("\n");
				sb.append(sfcResult.substring(2, sfcResult.length()));
				return sb.toString();
			}else{
				return "";
			}

		}




	}

	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).matchInfo.size();
	}

	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	public int getGroupCount() {
		return list.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
							 View view, ViewGroup parent) {
		GroupViewHolder holder =null;
		if (view==null) {
			view = inflater.inflate(R.layout.head_draw_list, null);
			holder = new GroupViewHolder();
			holder.tv_draw_head = (TextView) view.findViewById(R.id.tv_draw_head);
			view.setTag(holder);
		}else{
			holder = (GroupViewHolder) view.getTag();
		}
		// Handles a recycled view that carries no holder tag by inflating a fresh header row.
		if(holder==null){
			holder = new GroupViewHolder();
			view = inflater.inflate(R.layout.head_draw_list, null);
			holder.tv_draw_head = (TextView) view.findViewById(R.id.tv_draw_head);
			view.setTag(holder);
		}
		// The header text is deployTime followed by the match count, so a group with 5 matches
		// ends in "5场比赛已开奖".
		holder.tv_draw_head.setText(list.get(groupPosition).deployTime+" "+
				list.get(groupPosition).matchInfo.size()+"场比赛已开奖");
		return view;
	}

	static class GroupViewHolder {
		public TextView tv_draw_head;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returning false for every child means no child row can be selected.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
