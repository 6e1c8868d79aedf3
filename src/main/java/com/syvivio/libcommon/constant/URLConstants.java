/*
 * Server endpoint paths grouped by area: push binding, sign-in and account, groups, posts,
 * exchange and tokens, community tasks, votes, rewards and proposals. Most are paths beginning
 * with a slash, some under /v1 and some not; GET_VERSION is the one complete address. Two paths
 * that differ only by the /v1 prefix, such as SWAP and EXCHANGE_SWAP, are different endpoints, so
 * the right field must be picked. Like the other constants, these values are copied into calling
 * code when it compiles.
 */
package com.syvivio.libcommon.constant;

/**
 * 网络接口URL
 */
public class URLConstants {


    /**
     * Push binding is the only endpoint in the push area.
     */
    public static final String PUSH_BIND = "/v1/push/bind";//推送绑定接口


    /**
     * LOGIN has no /v1 prefix, unlike ONE_LOGIN, LOGIN_NEW and ACCOUNT_LOGIN below; all four are
     * separate login paths.
     */
    public static final String LOGIN = "/account/login";//OneLogin登录接口
    public static final String ONE_LOGIN = "/v1/account/oneLogin";//OneLogin登录接口
    public static final String SEND_SMS = "/v1/account/sendSMS";//发送短信
    public static final String BIND_FACE_ID = "/v1/account/bindFaceId";//绑定用户人脸ID
    public static final String BIND_MOBILE = "/v1/account/bindMobile";//绑定手机号
    public static final String BIND_WEIXIN = "/v1/account/bindWeixin";//绑定微信
    public static final String LOGIN_NEW = "/v1/account/loginNew";//OneLogin登录接口2
    /**
     * SET_PROFILE and SHOW use /account/profile without /v1. ACCOUNT_PROFILE and
     * ACCOUNT_PROFILE_UPDATE further down are the /v1 paths.
     */
    public static final String SET_PROFILE = "/account/profile/set";

    public static final String SHOW = "/account/profile/show";


    /**
     * Group endpoints, all under /v1/community. COMMUNITY_SEARCH's path ends in groupContactList,
     * not search.
     */
    public static final String COMMUNITY_CREATE = "/v1/community/create";//创建群
    public static final String COMMUNITY_QUIT = "/v1/community/quit";//退群
    public static final String COMMUNITY_UPDATEGROUPADMIN = "/v1/community/updateGroupAdmin";//修改群管理员
    public static final String COMMUNITY_SEARCH = "/v1/community/groupContactList";//搜索群通讯录
    public static final String COMMUNITY_PROFILE = "/v1/community/profile";//查询群基本信息
    public static final String COMMUNITY_UPDATEBLACKLIST = "/v1/community/updateBlacklist";//更新群号黑名单
    public static final String COMMUNITY_ADDMEMBERS = "/v1/community/addMembers";//添加群成员
    public static final String COMMUNITY_PROFILE_UPDATE = "/v1/community/profile/update";//更新群资料
    public static final String COMMUNITY_JOIN = "/v1/community/join";//加入群组
    public static final String COMMUNITY_JOINED = "/v1/community/joined";//查询用户加入的群组
    public static final String COMMUNITY_MEMBERS = "/v1/community/members";//查询群成员
    public static final String COMMUNITY_BLACKLIST = "/v1/community/blacklist";//查询黑名单列表
    public static final String COMMUNITY_REMOVEMEMBERS = "/v1/community/removeMembers";//移除群成员

    /**
     * Post endpoints. INFORMATION, and the later ACTIVE_LIST and PUBLISH, lack /v1, while the
     * others here sit under /v1/information.
     */
    public static final String INFORMATION = "/information/list";//资讯列表
    public static final String INFORMATION_ACTIVE = "/v1/information/active";//激活状态接口
    public static final String INFORMATION_PUBLISH = "/v1/information/publish";//发布推文
    public static final String INFORMATION_MULTI_PUBLISH = "/v1/information/multiPublish";//多图发布推文
    public static final String INFORMATION_POST_DETAIL = "/v1/information/post";//查看推文
    public static final String INFORMATION_MODIFY_POST = "/v1/information/modify/post";//修改推文
    public static final String INFORMATION_COMMENT = "/v1/information/comment";//评论推文
    public static final String INFORMATION_COMMENTDEL = "/v1/information/modify/comment";//修改评论
    public static final String INFORMATION_COMMENT_LIST = "/v1/information/comment/list";//查看推文评论列表
    public static final String INFORMATION_DAC_POSTS = "/v1/information/dac/posts";//社群推文列表
    public static final String INFORMATION_USER_POSTS = "/v1/information/user/posts";//用户推文列表
    public static final String INFORMATION_LIKE_LIST = "/v1/information/like/list";//查看推文点赞列表

    /**
     * ACCOUNT_FOGETPASSWORD holds the verification path and ACCOUNT_FOGETPASSWORD_VERIFICATION
     * holds the reset path, so pick between them by path rather than by field name.
     */
    public static final String ACCOUNT_FOGETPASSWORD = "/v1/account/password/verification";//忘记密码验证身份
    public static final String ACCOUNT_FOGETPASSWORD_VERIFICATION = "/v1/account/password/reset";//忘记密码重置密码
    public static final String ACCOUNT_FORGET_USERNAME = "/v1/account/username/send";//找回用户名
    public static final String ACCOUNT_LOGIN = "/v1/account/login";//用户登录
    public static final String ACCOUNT_SIGNUP = "/v1/account/signup";//用户注册
    public static final String ACCOUNT_CHECK_FACE_ID = "/v1/account/face/check";//检查用户是否注册
    public static final String ACCOUNT_CHECK_FULL_NAME = "/v1/account/checkFullName";
    public static final String ACCOUNT_CHECK_USER_NAME = "/v1/account/checkUserName";
    public static final String ACCOUNT_CHECK_INVITATION_CODE = "/v1/account/checkInvitation";
    /**
     * Face endpoints share /v1/account/face: getUid, reg and match here, plus check above.
     */
    public static final String IMAGE_FACE_UID = "/v1/account/face/getUid";//自定义人脸UID
    public static final String REGISTER_FACE = "/v1/account/face/reg";//注册用户
    public static final String MATCH_FACE = "/v1/account/face/match";//人脸匹配
    public static final String ACCOUNT_INVITATION_GENERATE = "/v1/account/invitation/generate";//生产邀请码
    public static final String ACCOUNT_INVITATION_LIST = "/v1/account/invitation/list";//所有邀请码
    public static final String ACCOUNT_PROFILE = "/v1/account/profile";//获取用户个人信息（不包括communities）
    public static final String ACCOUNT_PROFILE_UPDATE = "/v1/account/profile/update";//修改用户个人信息（不包括communities）
    public static final String ACCOUNT_SECURITY_CENTER = "/v1/account/securityCenter";//安全中心
    /**
     * ACCOUNT_TRANS_FER_HISTORY and ACCOUNT_TRANSFERHISTORY hold the same path and name one
     * endpoint, so a change to that path must be made in both.
     */
    public static final String ACCOUNT_TRANS_FER_HISTORY = "/v1/account/transferHistory";//转帐历史
    public static final String ACTIVE_LIST = "/information/active/list";
    /**
     * Holds the same path as ACCOUNT_PROFILE_UPDATE.
     */
    public static final String PROFILE_UPDATE = "/v1/account/profile/update";//修改成员资料
    public static final String PUBLISH = "/information/publish";
    public static final String HISTORY_SYMBOL = "/account/history/symbol";
    /**
     * Unlike the other entries, this one holds a scheme and host as well as a path.
     */
    public static final String GET_VERSION = "https://oss.app.example/version/android/update.json";//版本更新
    public static final String ACCOUNT_TOKEN = "/v1/account/tokens";//查询支持的所有Token
    public static final String ACCOUNT_TRANSFERHISTORY = "/v1/account/transferHistory";//转帐历史

    /**
     * Exchange paths under /v1/exchange for token lists, swappable tokens and rates.
     */
    public static final String EXCHANGE_TOKEN_LIST = "/v1/exchange/tokenList";//查询当前用户支持的Token
    public static final String EXCHANGE_TOKEN_LIST_CAN_SWAP = "/v1/exchange/tokenListCanSwap";//查询当前用户可以兑换的Token
    public static final String EXCHANGE_RATE = "/v1/exchange/rate";//兑换费率

    /**
     * PROPTRANSFER, without /v1, is a different path from DAC_PROPTRANSFER further down.
     */
    public final static String PROPTRANSFER = "/dac/propTransfer";//转账提案

    /**
     * Exchange paths without /v1 for swapping and for balance, market-cap and asset queries. SWAP
     * differs from EXCHANGE_SWAP below only by that prefix.
     */
    public final static String SWAP = "/exchange/swap";//兑换
    public final static String FORSWAP = "/exchange/tokenBalancesForSwap";//可兑换的代币余额
    public final static String DAC = "/exchange/getOverallDacMarketCapByTimePeriod";//按时间段查询DAC总市值
    public final static String TOKENBALANCE = "/exchange/getOneTokenBalance";//查询单个代币余额
    public final static String TOKEN_BALANCES = "/exchange/getTokenBalancesForAccount";//查询账户下的所有代币余额
    public final static String TOTAL_ASSET = "/exchange/getTotalAssetValue";//查询总资产
    public final static String SYSTEM_STABLE_TOKEN_LIST = "/exchange/getSystemStableTokenList";//查询系统稳定币流
    public static final String EXCHANGE_SWAP = "/v1/exchange/swap";//兑换
    public static final String EXCHANGE_TRANSFER = "/v1/exchange/transfer";//交易
    public static final String EXCHANGE_MARKET_LIST = "/v1/exchange/marketList";//全球交易市场
    public static final String EXCHANGE_TOKEN_BALANCE = "/v1/exchange/tokenBalance";//用户资产
    public static final String EXCHANGE_STABLE_TOKENS = "/v1/exchange/stableTokens";//稳定币列表
    /**
     * Although named for exchange, this field's path is under /v1/dac, not /v1/exchange.
     */
    public static final String EXCHANGE_MY_TOKEN_STATUS = "/v1/dac/tokenFreeze";//代币冻结状态
    public static final String EXCHANGE_MY_TOKENS = "/v1/exchange/myTokens";//当前用户所有资产（DAC和用户）

    /**
     * LIST_TASK, LIST_PROPOSAL and the TASKREWARD paths lack /v1, while DAC_MEMBERS has it.
     */
    public final static String LIST_TASK = "/dac/listTask";//任务列表
    public final static String DAC_MEMBERS = "/v1/dac/members";//社群成员

    public final static String LIST_PROPOSAL = "/dac/listProposal";//提案列表
    public final static String TASKREWARD_LIST = "/dac/taskReward/list";//任务奖励列表
    public final static String TASKREWARD_RECEIVE = "/dac/taskReward/receive";//任务奖励领取


    /**
     * Community endpoints under /v1/dac follow: listing, info, visit records, creation and profile
     * updates.
     */
    public static final String DAC_LIST = "/v1/dac/list";//list 接口
    public static final String DAC_ALL = "/v1/dac/all";//all 接口

    public static final String DAC_INFO = "/v1/dac/info";//社群信息 接口
    public static final String DAC_VISIT = "/v1/dac/visit";//社群访问记录 接口

    public static final String DAC_CREATE = "/v1/dac/create";// 创建社群
    public static final String DAC_PROFILE_UPDATE = "/v1/dac/profile/update";// 修改社群 接口


    /**
     * Task endpoints. DAC_TASK, DAC_TASKS and DAC_TASK_LIST are three different paths.
     */
    public static final String DAC_CANCEL_TASK = "/v1/dac/cancelTask";//cancelTask接口
    public static final String DAC_MARK_TASK = "/v1/dac/markTask";//markTask接口


    public static final String DAC_TASK = "/v1/dac/task";//任务
    public static final String DAC_TASKS = "/v1/dac/tasks";//任务list
    public static final String DAC_TASK_COUNT = "/v1/dac/task/count";//任务数量
    public static final String DAC_TASK_LIST = "/v1/dac/task/list";//任务list
    public static final String DAC_CREATE_TASK = "/v1/dac/createTask";//任务 添加
    public static final String DAC_CONFIG_TASK = "/v1/dac/configTask";//任务 修改

    public static final String DAC_TRANSFER_HISTORY = "/v1/dac/transferHistory";//转账记录

    public static final String DAC_CUSTODIAN = "/v1/dac/custodians";//保管员列表

    /**
     * Checks for membership and for whether a community name is taken.
     */
    public static final String DAC_CHECK_MEMBER = "/v1/dac/checkMember";//检查是否是社群成员
    public static final String DAC_CHECK_NAME = "/v1/dac/checkDacName";//检查名字

    public static final String DAC_BIND = "/v1/dac/bind";//绑定dac
    public static final String DAC_UNBIND = "/v1/dac/unbind";//解绑dac

    /**
     * Voting, candidate, reward and stream paths.
     */
    public static final String DAC_VOTE_CANDIDATE = "/v1/dac/vote";//投票
    public static final String DAC_VOTE_STATUS = "/v1/dac/voteStatus";//投票详情
    public static final String DAC_CANDIDATES = "/v1/dac/candidates";//候选人
    public static final String DAC_REWARD_LIST = "/v1/dac/reward/list";//奖励
    public static final String DAC_STREAM_LIST = "/v1/dac/stream/list";//流水
    public static final String DAC_REWARD_COLLECT = "/v1/dac/reward/collect";//收集奖励


    /**
     * Proposal reads and actions. DAC_PROPOSALS and DAC_PROPOSAL_LIST are separate paths; by its
     * comment, the latter lists the user's own proposals.
     */
    public static final String DAC_PROPOSAL = "/v1/dac/proposal";//提案详情
    public static final String DAC_PROPOSALS = "/v1/dac/proposals";//提案List
    public static final String DAC_PROPOSAL_LIST = "/v1/dac/proposal/list";//我的提案List
    public static final String DAC_PROPOSAL_CANCEL = "/v1/dac/proposal/cancel";//提案取消
    public static final String DAC_PROPOSAL_VOTE = "/v1/dac/proposal/vote";//提案投票

    public static final String DAC_SHARE_REWARD = "v1/dac/share/notify";//分享奖励


    //**** 提案
    public static final String DAC_PROPCHANGEPARAM = "/v1/dac/propChangeParam/create";//变更参数
    /**
     * Proposal creation paths, each under /v1/dac and ending in /create, one per kind: parameter
     * change, freeze, member removal, unfreeze and transfer.
     */
    public static final String DAC_PROPFREEZEACCOUNT_CREATE = "/v1/dac/propFreezeAccount/create";//冻结用户
    public static final String DAC_PROPREMOVEMEMBER_CREATE = "/v1/dac/propRemoveMember/create";//移除成员
    public static final String DAC_PROPUNFREEZEACCOUNT_CREATE = "/v1/dac/propUnFreezeAccount/create";//解冻账户
    public static final String DAC_PROPTRANSFER = "/v1/dac/propTransfer/create";//转账

    /**
     * IM channel query for a community.
     */
    public static final String DAC_IMCHANNEL_QUERY = "/v1/dac/imChannel/query";//查询IM频道


}
