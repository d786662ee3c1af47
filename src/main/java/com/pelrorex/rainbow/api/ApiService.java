/*
 * Declares the backend HTTP endpoints as a Retrofit interface, so Retrofit builds the
 * implementation and each method call yields an RxJava 1 Observable for one request. Every method
 * takes a map of shared parameters as its first argument, followed by that endpoint's own named
 * parameters. For GET methods both go into the query string, and for the POST methods marked
 * FormUrlEncoded both go into a form-encoded body. Paths are relative, so they resolve against the
 * base URL given to the Retrofit builder. Response bodies become the bean types through whatever
 * converter that builder registers.
 */
package com.pelrorex.rainbow.api;

import com.pelrorex.rainbow.bean.AttentionFansInfo;
import com.pelrorex.rainbow.bean.BeiDanDrawInfo;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.bean.BuyRecordInfo;
import com.pelrorex.rainbow.bean.ChannelInfo;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.CouponData;
import com.pelrorex.rainbow.bean.DrawNoticeInfo;
import com.pelrorex.rainbow.bean.DrawNumHistoryInfo;
import com.pelrorex.rainbow.bean.FDPerPageFollowInfo;
import com.pelrorex.rainbow.bean.FDPersonPageInfo;
import com.pelrorex.rainbow.bean.FollowGenDanInfo;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.bean.FundDetailsInfo;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.bean.HeMaiInfo;
import com.pelrorex.rainbow.bean.HomeInfo;
import com.pelrorex.rainbow.bean.JCBasketballDrawInfo;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.bean.JCFootBallDrawInfo;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.bean.MyFollowInfo;
import com.pelrorex.rainbow.bean.ProfitListInfo;
import com.pelrorex.rainbow.bean.RechargeInfo;
import com.pelrorex.rainbow.bean.RewardInfo;
import com.pelrorex.rainbow.bean.SignInfo;
import com.pelrorex.rainbow.bean.StartUp;
import com.pelrorex.rainbow.bean.TiXianInfo;
import com.pelrorex.rainbow.bean.TicketDetailInfo;
import com.pelrorex.rainbow.bean.UpdateInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.bean.WorldCupInfo;
import com.pelrorex.rainbow.tuiguang.MyUsersInfo;
import com.pelrorex.rainbow.tuiguang.TGExihibitionInfo;
import com.pelrorex.rainbow.tuiguang.YJDetailInfo;
import com.pelrorex.rainbow.tuiguang.YJReportFormDetailInfo;
import com.pelrorex.rainbow.tuiguang.YJReportFormInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    //获取启动页地址
    @GET("startup")
    Observable<StartUp> startup(@QueryMap Map<String, String> params);

    //检查版本
    @GET("user/appVersion")
    Observable<UpdateInfo> checkUpdate(@QueryMap Map<String, String> params);

    //图片浏览器
    @GET("queryImgUrlList")
    Observable<CommonBean> getImgUrlList(@QueryMap Map<String, String> params);

    //登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserInfo> login(@FieldMap Map<String, String> params, @Field("username") String username,
                               @Field("password") String password, @Field("imei") String imei);

    //注册
    @FormUrlEncoded
    @POST("user/regByMobile")
    Observable<UserInfo> doRegister(@FieldMap Map<String, String> params, @Field("mobile") String mobile,
                                    @Field("verifyCode") String verifyCode, @Field("userName") String userName,
                                    @Field("password") String password,
                                    @Field("inviteCode") String inviteCode, @Field("imei") String imei);

    //发送手机验证码
    @GET("user/sendMobile")
    Observable<UserInfo> sendMobile(@QueryMap Map<String, String> params, @Query("mobile") String mobile,
                                    @Query("businessType") String businessType, @Query("timePara") String timePara);

    //重置密码之发送验证码
    @GET("user/get_forget_check_mobile")
    Observable<UserInfo> forgetPswSendCode(@QueryMap Map<String, String> params, @Query("mobile") String mobile,
                                           @Query("username") String username);

    //验证短信验证码
    @GET("user/checkMobileVerifyCode")
    Observable<UserInfo> sendCode(@QueryMap Map<String, String> params, @Query("mobile") String mobile,
                                  @Query("verifyCode") String verifyCode);

    //重置密码
    @GET("user/get_forget_password")
    Observable<UserInfo> resetPsw(@QueryMap Map<String, String> params, @Query("mobile") String mobile,
                                  @Query("username") String username, @Query("verifyCode") String verifyCode);


    /**
     * Takes no user parameter of its own, so whatever identifies the user has to come from the
     * shared map or from the HTTP client that Retrofit is built on. With a map holding only k=v,
     * the request is GET core/user/queryUserInfo?k=v. The reply parses into UserInfo, the same
     * type that login, doRegister and the verification-code calls return, so every caller reads
     * its fields from one shape.
     */
    @GET("core/user/queryUserInfo")
    Observable<UserInfo> getUserInfo(@QueryMap Map<String, String> params);

    //获取推广页面
    @GET("core/union/getUnionUrl")
    Observable<CommonBean> getUnionUrl(@QueryMap Map<String, String> params, @Query("userId") String userId);

    //获取客服链接
    @GET("h5/link")
    Observable<CommonBean> getKeFuUrl(@QueryMap Map<String, String> params);

    //本期开奖
    @GET("lottery/issue_notify_list")
    Observable<DrawNoticeInfo> getDrawNotice(@QueryMap Map<String, String> params);

    //历史开奖号码
    @GET("lottery/issue_notify")
    Observable<List<DrawNumHistoryInfo>> getHistoryDrawNumber(@QueryMap Map<String, String> params, @Query("lotteryId") int lotteryId,
                                                              @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);

    //返利
    @GET("core/union/doDownRebate")
    Observable<CommonBean> doDownRebate(@QueryMap Map<String, String> params, @Query("userId") String userId,
                                        @Query("grade") int gradle, @Query("rebate") String rebate);

    //充值
    @FormUrlEncoded
    @POST("core/union/doDownRecharge")
    Observable<CommonBean> doDownRecharge(@FieldMap Map<String, String> params, @Field("userId") String userId,
                                          @Field("bets") String bets, @Field("password") String password,
                                          @Field("card") String card);

    //快速添加用户
    @GET("core/union/addUnionMyUser")
    Observable<CommonBean> doAddUser(@QueryMap Map<String, String> params, @Query("mobile") String mobile,
                                     @Query("userName") String userName);

    //我的用户
    @GET("core/union/getUnionMyUser")
    Observable<MyUsersInfo> getMyUsers(@QueryMap Map<String, String> params, @Query("firstRow") int firstRow,
                                       @Query("fetchSize") int fetchSize,
                                       @Query("userName") String userName);

    //获取推广收益
    @GET("core/union/tgyl")
    Observable<TGExihibitionInfo> getTGExhibition(@QueryMap Map<String, String> params);

    //获取佣金报表
    @GET("core/union/getUnionCommReport")
    Observable<YJReportFormInfo> getYJReportForm(@QueryMap Map<String, String> params, @Query("type") int type,
                                                 @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);

    //获取佣金报表明细
    @GET("core/union/getUnionCommReport/list")
    Observable<YJReportFormDetailInfo> getYJReportFormDetail(@QueryMap Map<String, String> params, @Query("date") String date,
                                                             @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);

    //获取佣金明细
    @GET("core/union/getUnionCommDetail")
    Observable<YJDetailInfo> getYJDetail(@QueryMap Map<String, String> params, @Query("firstRow") int firstRow,
                                         @Query("fetchSize") int fetchSize);

    //开奖公告
    @GET("lottery/lottery_list")
    Observable<HomeInfo> getHomeInfo(@QueryMap Map<String, String> params);

    //返回当期期号
    @GET("lottery/query_cur_issue")
    Observable<HomeInfo> getCurrentIssue(@QueryMap Map<String, String> params, @Query("lotteryId") int lotteryId);

    //足球过关
    @GET("lottery/footballggData")
    Observable<JCFootballInfo> getFootballData(@QueryMap Map<String, String> params);

    //篮球
    @GET("lottery/basketBallData")
    Observable<JCBasketballInfo> getBasketballData(@QueryMap Map<String, String> params);

    //北单过关
    @GET("lottery/bjdcGGData")
    Observable<BeiDanInfo> getBeiDanData(@QueryMap Map<String, String> params);

    //胜负彩、任选九
    @GET("lottery/lotZcData")
    Observable<JCFootballInfo> getShengFuCaiMatch(@QueryMap Map<String, String> params, @Query("lotteryId") int lotteryId);

    //冠亚军
    @GET("lottery/championAndSecond")
    Observable<WorldCupInfo> getWorldCupData(@QueryMap Map<String, String> params, @Query("lotteryId") int lotteryId);

    //足球开奖结果
    @GET("lottery/footballDraw")
    Observable<List<JCFootBallDrawInfo>> getJingCaiFootballDraw(@QueryMap Map<String, String> params, @Query("matchTime") String matchTime);

    //篮球开奖结果
    @GET("lottery/basketBallDraw")
    Observable<List<JCBasketballDrawInfo>> getJCBasketballDraw(@QueryMap Map<String, String> params, @Query("matchTime") String matchTime);

    //北单开奖结果
    @GET("lottery/bjdcDraw")
    Observable<List<BeiDanDrawInfo>> getBeiDanDraw(@QueryMap Map<String, String> params, @Query("issue") String issue);

    //北单开奖结果之期号
    @GET("lottery/bjdcDrawIssue")
    Observable<BeiDanDrawInfo> getBeiDanDrawIssue(@QueryMap Map<String, String> params);

    //大神推单
    @GET("lottery/supermanlist")
    Observable<FollowInfo> getSupermanList(@QueryMap Map<String, String> params);
    //搜索大神方案
    @GET("lottery/supermanlist")
    Observable<FollowInfo> getFollow(@QueryMap Map<String, String> params, @Query("firstRow") int firstRow,
                                     @Query("fetchSize") int fetchSize, @Query("name") String name);

    //跟单列表
    @GET("lottery/followList")
    Observable<FollowGenDanInfo> getFollowGenDan(@QueryMap Map<String, String> params, @Query("fromSerialNo") String fromSerialNo,
                                                 @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);

    //关注/粉丝列表
    @GET("core/user/getFollowList")
    Observable<AttentionFansInfo> getFollowList(@QueryMap Map<String, String> params, @Query("type") int type,
                                                @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize,
                                                @Query("name") String name);

    //个人详情
    @GET("user/userDetail")
    Observable<FDPersonPageInfo> getFDPersonInfo(@QueryMap Map<String, String> params, @Query("userId") int userId);

    //个人主页跟单列表
    @GET("user/getUserBuyList")
    Observable<List<FDPerPageFollowInfo>> getPersonFDList(@QueryMap Map<String, String> params, @Query("userId") int userId,
                                                          @Query("type") int type, @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);

    //正在合买、合买大厅、最高奖金
    @GET("lottery/hmMaiList")
    Observable<List<HeMaiInfo>> getHeMai(@QueryMap Map<String, String> params, @Query("sort") int sort,
                                         @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);

    //支付宝接口
    @GET("core/deposit/zjAliPay")
    Observable<CommonBean> getZFBPayUrl(@QueryMap Map<String, String> params, @Query("money") String money,
                                        @Query("payType") String payType);


    //添加关注
    @GET("core/user/addFollow")
    Observable<CommonBean> addFollow(@QueryMap Map<String, String> params, @Query("followerId") int followerId,
                                     @Query("followerName") String followerName);

    //取消关注
    @GET("core/user/cancelFollow")
    Observable<CommonBean> cancelFollow(@QueryMap Map<String, String> params, @Query("followerId") int followerId);


    //领取签到礼包
    @GET("core/user/userSignParcel")
    Observable<SignInfo> getPackage(@QueryMap Map<String, String> params, @Query("requestExist") int requestExist);

    //修改头像
    @GET("core/user/updateImgUrl")
    Observable<CommonBean> modifyHeadIcon(@QueryMap Map<String, String> params, @Query("imgUrl") int imgUrl);

    //修改密码
    @FormUrlEncoded
    @POST("core/user/updatePassword")
    Observable<CommonBean> modifyPsw(@FieldMap Map<String, String> params, @Field("password") String password,
                                     @Field("newPassword") String newPassWord);

    //修改用户名
    @GET("core/user/updateUsername")
    Observable<CommonBean> modifyUsername(@QueryMap Map<String, String> params, @Query("username") String username);


    //资金明细
    @GET("core/user/capital_detail")
    Observable<FundDetailsInfo> getFundDetails(@QueryMap Map<String, String> params, @Query("tradeType") int tradeType,
                                               @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);


    //发打赏
    @GET("core/user/addReward")
    Observable<CommonBean> addReward(@QueryMap Map<String, String> params, @Query("targetId") int targetId,
                                     @Query("bets") String bets, @Query("info") String info);

    //打赏记录
    @GET("core/user/getRewardList")
    Observable<RewardInfo> getRewardList(@QueryMap Map<String, String> params, @Query("type") int type,
                                         @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);


    //绑定银行卡
    @GET("core/user/bind_bank_card")
    Observable<CommonBean> bindBankCard(@QueryMap Map<String, String> params,
                                        @Query("accountName") String userName,
                                        @Query("bankName") String bankName,
                                        @Query("bankAccount") String bankAccount);

    //绑定实名
    @GET("core/user/bind_identify_name")
    Observable<CommonBean> bindIdentify(@QueryMap Map<String, String> params,
                                        @Query("realName") String userName,
                                        @Query("identityNumber") String identityNumber);

    //提现弹窗信息
    @GET("core/user/withdraw_view")
    Observable<TiXianInfo> getUserTixianInfo(@QueryMap Map<String, String> params);


    //提现
    @FormUrlEncoded
    @POST("core/user/withdraw")
    Observable<TiXianInfo> postTiXian(@FieldMap Map<String, String> params,
                                      @Field("money") String money,
                                      @Field("bankName") String bankName,
                                      @Field("bankAccount") String bankAccount,
                                      @Field("accountName") String accountName,
                                      @Field("identityNumber") String identityNumber);

    //可用优惠券列表
    @GET("core/user/user_coupon")
    Observable<CouponData> getUseCouponList(@QueryMap Map<String, String> params,
                                          @Query("money") long money);


    //合买详情
    @GET("lottery/hmfaDetail")
    Observable<HeMaiDetailInfo> getHeMaiDetail(@QueryMap Map<String, String> params,
                                               @Query("serialNo") String serialNo);

    //合买参与人
    @GET("lottery/hmfa_join_detail")
    Observable<HeMaiDetailInfo> getJoinPreson(@QueryMap Map<String, String> params,
                                              @Query("serialNo") String serialNo);

    //参与合买
    @GET("core/lottery/joinHmfa")
    Observable<HeMaiDetailInfo> joinHeMai(@QueryMap Map<String, String> params,
                                          @Query("serialNo") String serialNo,
                                          @Query("buyCopies") String buyCopies);

    //跟单详情
    @GET("lottery/chipinTempDetail")
    Observable<TicketDetailInfo> getTicketDetail(@QueryMap Map<String, String> params,
                                                 @Query("serialNo") String serialNo,
                                                 @Query("lotteryId") int lotteryId,
                                                 @Query("firstRow") int firstRow,
                                                 @Query("fetchSize") int fetchSize);

    //出票渠道列表
    @GET("core/lottery/ticketBaseList")
    Observable<ChannelInfo> getChannelList(@QueryMap Map<String, String> params);

    //确认投注
    @FormUrlEncoded
    @POST("core/lottery/buySubmit")
    Observable<CommonBean> BuySubmit(@FieldMap Map<String, String> params,
                                     @FieldMap Map<String, String> couponParams);


    //购买记录
    @GET("core/lottery/mySchemeHistory")
    Observable<List<BuyRecordInfo>> getBuyRecord(@QueryMap Map<String, String> params, @Query("type") int type,
                                                 @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);

    //个人主页跟单
    @GET("core/lottery/myCopyHmfaList")
    Observable<List<MyFollowInfo>> getMyFollowList(@QueryMap Map<String, String> params, @Query("type") int type,
                                                   @Query("firstRow") int firstRow, @Query("fetchSize") int fetchSize);


    //提交跟单
    @GET("core/lottery/copySchemeSubmit")
    Observable<HeMaiDetailInfo> submitCopy(@QueryMap Map<String, String> params,
                                           @Query("serialNo") String serialNo,
                                           @Query("multiple") int multiple);

    //排行榜
    @GET("user/getProfitRank")
    Observable<ProfitListInfo> getProfitRank(@QueryMap Map<String, String> params, @Query("type") int type);

    //充值方式列表
    @GET("deposit/payControl")
    Observable<RechargeInfo> getPayList(@QueryMap Map<String, String> params);

    /**
     * signIn, queryMemberSign and getPackage call three different paths but all parse into
     * SignInfo. getPackage is the only one that adds a parameter of its own, requestExist. With
     * the RxJava adapter, the Observable is cold: each subscription sends a new request.
     * Resubscribing to signIn, for example through a retry operator, therefore repeats the GET to
     * core/user/userSignInfo each time. Callers that must send it only once should subscribe once
     * or share the result.
     */
    @GET("core/user/userSignInfo")
    Observable<SignInfo> signIn(@QueryMap Map<String, String> params);

    //查询用户签到情况
    @GET("core/user/queryMemberSign")
    Observable<SignInfo> queryMemberSign(@QueryMap Map<String, String> params);


}
