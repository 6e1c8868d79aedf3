/*
 * Route-path strings that let screens in separate modules open one another by path instead of by
 * class reference. Each nested class gathers the paths of one module, and each path in it starts
 * with that module's own first segment, such as moduleDac in "/moduleDac/DacActivity", followed by
 * the page name. A page must be registered under exactly the same string, or navigation to it has
 * nothing to match. All fields are compile-time String constants, so their values are copied into
 * calling code when it compiles, and every module that uses a changed path must be rebuilt.
 */
package com.syvivio.libcommon.constant;

/**
 * 常量 路由的地址
 * 每个群的地址要不同
 * 路由名需要/开头
 */
public class ARouteConstants {

    /**
     * Single web-view page route; it uses the moduleWeb segment.
     */
    public static class H5 {
        public static final String H5ACTIVITY = "/moduleWeb/H5Activity";//项目模块Activity路由路径
    }
    /**
     * Sign-in and account routes under moduleIndex: login by phone or password, phone binding with
     * its code step, profile editing, invitation and account security.
     */
    public static class Index {
        public static final String LOGINACTIVITY = "/moduleIndex/LoginActivity";//项目模块Activity路由路径
        public static final String PHONELOGINACTIVITY = "/moduleIndex/PhoneLoginActivity";//项目模块Activity路由路径
        public static final String BINDINGPHONEACTIVITY = "/moduleIndex/BindingPhoneActivity";//项目模块Activity路由路径
        public static final String BINDINGPHONECODEACTIVITY = "/moduleIndex/BindingPhoneCodeActivity";//项目模块Activity路由路径
        public static final String LOGINPASSWORDACTIVITY = "/moduleIndex/LoginPasswordActivity";//项目模块Activity路由路径
        public static final String EDITINGMATERIALSACTIVITY = "/moduleIndex/EditingMaterialsActivity";//项目模块Activity路由路径
        public static final String INVITATIONACTIVITY = "/moduleIndex/InvitationActivity";//项目模块Activity路由路径
        public static final String ACCOUNTSECURITYACTIVITY = "/moduleIndex/AccountSecurityActivity";//项目模块Activity路由路径
    }

    /**
     * Face is declared without static, unlike most of its siblings. It can still declare these
     * fields because they are compile-time constants, and code reads them as
     * ARouteConstants.Face.FACEDETECTACTIVITY with no outer instance.
     */
    public class Face {
        public static final String FACEDETECTACTIVITY = "/moduleFace/FaceDetectActivity";//项目模块Activity路由路径
        public static final String FACELIVENESSACTIVITY = "/moduleFace/FaceLivenessActivity";//项目模块Activity路由路径
    }
    /**
     * Community page routes under moduleDac: listing, details, members, custodians, tasks, posts,
     * proposals, voting, and the freeze, unfreeze, transfer and member-removal screens.
     */
    public static class Dac {
        public static final String DACACTIVITY = "/moduleDac/DacActivity";//项目模块Activity路由路径
        public static final String PUBLICDACACTIVITY = "/moduleDac/PublicDacActivity";//项目模块Activity路由路径
        public static final String PRIVATEDACACTIVITY = "/moduleDac/PrivateDacActivity";//项目模块Activity路由路径
        public static final String DACDETAILSACTIVITY = "/moduleDac/DacDetailsActivity";//项目模块Activity路由路径
        public static final String DACMEMBERSACTIVITY = "/moduleDac/DacMembersActivity";//项目模块Activity路由路径
        public static final String COMMUNITYAVATARACTIVITY = "/moduleDac/CommunityAvatarActivity";//项目模块Activity路由路径
        public static final String DACTOKENDETAILSACTIVITY = "/moduleDac/DacTokenDetailsActivity";//项目模块Activity路由路径
        public static final String SHAREDACACTIVITY = "/moduleDac/ShareDacActivity";//项目模块Activity路由路径
        public static final String EDITNAMEACTIVITY = "/moduleDac/EditNameActivity";//项目模块Activity路由路径
        public static final String EDITDESCRIPTIONACTIVITY = "/moduleDac/EditDescriptionActivity";//项目模块Activity路由路径
        public static final String CHANGECUSTODIANACTIVITY = "/moduleDac/ChangeCustodianActivity";//项目模块Activity路由路径
        public static final String DACCUSTODIANACTIVITY = "/moduleDac/DacCustodianActivity";//项目模块Activity路由路径
        public static final String DACTASKACTIVITY = "/moduleDac/DacTaskActivity";//项目模块Activity路由路径
        public static final String CREATETASKACTIVITY = "/moduleDac/CreateTaskActivity";//项目模块Activity路由路径
        public static final String DACPOSTACTIVITY = "/moduleDac/DacPostActivity";//项目模块Activity路由路径
        public static final String DACCONVENTIONACTIVITY = "/moduleDac/DacConventionActivity";//项目模块Activity路由路径
        public static final String COMMUNITYSETTINGACTIVITY = "/moduleDac/CommunitySettingActivity";//项目模块Activity路由路径
        /**
         * Wallet also has a TRANSFERACTIVITY field, holding "/moduleWallet/TransferActivity". The
         * two paths differ in their first segment and lead to separate pages, so callers must
         * qualify this one as Dac.TRANSFERACTIVITY.
         */
        public static final String TRANSFERACTIVITY = "/moduleDac/TransferActivity";//项目模块Activity路由路径
        public static final String REMOVEMEMBERSACTIVITY = "/moduleDac/RemoveMembersActivity";//项目模块Activity路由路径
        public static final String FREEZEACCOUNTACTIVITY = "/moduleDac/FreezeAccountActivity";//项目模块Activity路由路径
        public static final String UNFREEZINGACCOUNTACTIVITY = "/moduleDac/UnfreezingAccountActivity";//项目模块Activity路由路径
        public static final String CREATEDACACTIVITY = "/moduleDac/CreateDacActivity";//项目模块Activity路由路径
        public static final String POSTCOMMENTSDETAILSACTIVITY = "/moduleDac/PostCommentsDetailsActivity";//项目模块Activity路由路径
        public static final String SELECTDACMEMBERACTIVITY = "/moduleDac/SelectDacMemberActivity";//项目模块Activity路由路径
        public static final String DACPROPOSALACTIVITY = "/moduleDac/DacProposalActivity";//项目模块Activity路由路径
        public static final String VOTINGDETAILACTIVITY = "/moduleDac/VotingDetailActivity";//项目模块Activity路由路径
        public static final String LINKDACACTIVITY = "/moduleDac/LinkDacActivity";//项目模块Activity路由路径
        public static final String POSTDETAILSACTIVITY = "/moduleDac/PostDetailsActivity";//项目模块Activity路由路径
        public static final String SELECTDACSACTIVITY = "/moduleDac/SelectDacsActivity";//项目模块Activity路由路径
        public static final String TASKDETAILSACTIVITY = "/moduleDac/TaskDetailsActivity";//项目模块Activity路由路径
        public static final String VIDEOPLAYACTIVITY = "/moduleDac/VideoPlayActivity";//项目模块Activity路由路径

        public static final String CUSTOMISEDACACTIVITY = "/moduleDac/CustomiseDacActivity";//项目模块Activity路由路径
        public static final String PROPOSALDETAILSACTIVITY = "/moduleDac/ProposalDetailsActivity";//项目模块Activity路由路径


    }
    /**
     * Chat and group routes under moduleHome: the home screen, one-to-one and group details, group
     * name, description, code and membership editing, contact selection, search and forwarding.
     */
    public static class Home {
        public static final String HOMEACTIVITY = "/moduleHome/HomeActivity";//项目模块Activity路由路径
        public static final String SINGLECHATDETAILSACTIVITY = "/moduleHome/SingleChatDetailsActivity";//项目模块Activity路由路径
        public static final String GROUPDETAILSACTIVITY = "/moduleHome/GroupDetailsActivity";//项目模块Activity路由路径
        public static final String CHANGEGROUPNAMEACTIVITY = "/moduleHome/ChangeGroupNameActivity";//项目模块Activity路由路径
        public static final String CHANGEGROUPDESCRIPTIONACTIVITY = "/moduleHome/ChangeGroupDescriptionActivity";//项目模块Activity路由路径
        public static final String GROUPMEMBERSACTIVITY = "/moduleHome/GroupMembersActivity";//项目模块Activity路由路径
        /**
         * Im.CONVERSATIONACTIVITY has the same field name but holds
         * "/moduleIm/ConversationActivity". A static import of both would clash, so the two must
         * be told apart by their class.
         */
        public static final String CONVERSATIONACTIVITY = "/moduleHome/ConversationActivity";//项目模块Activity路由路径
        public static final String DELETEMEMBERSACTIVITY = "/moduleHome/DeleteMembersActivity";//项目模块Activity路由路径
        public static final String ADDGROUPMEMBERSACTIVITY = "/moduleHome/AddGroupMembersActivity";//项目模块Activity路由路径
        public static final String SELECTCONTACTACTIVITY = "/moduleHome/SelectContactActivity";//项目模块Activity路由路径

        public static final String HOMEUSERTASKACTIVITY = "/moduleHome/HomeUserTaskActivity";//项目模块Activity路由路径

        public static final String GROUPCODEACTIVITY = "/moduleHome/GroupCodeActivity";//项目模块Activity路由路径

        public static final String SEARCHACTIVITY = "/moduleHome/SearchActivity";//项目模块Activity路由路径

        public static final String SELECTGROUPMEMBERSACTIVITY = "/moduleHome/SelectGroupMembersActivity";//项目模块Activity路由路径
        /**
         * These are separate pages from CHANGEGROUPNAMEACTIVITY and CHANGEGROUPDESCRIPTIONACTIVITY
         * above, and each of the four has its own path.
         */
        public static final String GROUPNAMEACTIVITY = "/moduleHome/GroupNameActivity";//项目模块Activity路由路径
        public static final String GROUPDESCRIPTIONACTIVITY = "/moduleHome/GroupDescriptionActivity";//项目模块Activity路由路径
        public static final String FORWARDACTIVITY = "/moduleHome/ForwardActivity";//项目模块Activity路由路径
    }

    /**
     * Personal-area routes under moduleMe: profile, version, feedback, posts, invitations and
     * business-card sharing.
     */
    public static class Me {
        public static final String MEACTIVITY = "/moduleMe/MeActivity";//项目模块Activity路由路径
        public static final String PROFILEACTIVITY = "/moduleMe/ProfileActivity";//项目模块Activity路由路径
        /**
         * The field is spelled VERSIONACTIVTY while its value ends in VersionActivity; code must
         * refer to it by the field name as written.
         */
        public static final String VERSIONACTIVTY = "/moduleMe/VersionActivity";//项目模块Activity路由路径
        public static final String FEEDBACKACTIVITY = "/moduleMe/FeedbackActivity";//项目模块Activity路由路径
        public static final String POSTACTIVITY = "/moduleMe/PostActivity";//项目模块Activity路由路径
        public static final String EMAILINVITATIONACTIVITY = "/moduleMe/EmailInvitationActivity";//项目模块Activity路由路径
        public static final String SHAREBUSINESSCARDACTIVITY = "/moduleMe/ShareBusinessCardActivity";//项目模块Activity路由路径
        public static final String INVITATIONSUCCESSACTIVITY = "/moduleMe/InvitationSuccessActivity";//项目模块Activity路由路径

        public static final String INVITEACTIVITY = "/moduleMe/InviteActivity";//项目模块Activity路由路径
    }

    /**
     * Wallet routes under moduleWallet for the balance screen, transfers, token details, income
     * and swaps.
     */
    public static class Wallet {
        public static final String WALLETACTIVITY = "/moduleWallet/WalletActivity";//项目模块Activity路由路径
        public static final String TRANSFERACTIVITY = "/moduleWallet/TransferActivity";//项目模块Activity路由路径
        public static final String TOKENDETAILSACTIVITY = "/moduleWallet/TokenDetailsActivity";//项目模块Activity路由路径
        public static final String INCOMEACTIVITY = "/moduleWallet/IncomeActivity";//项目模块Activity路由路径
        public static final String SWAPACTIVITY = "/moduleWallet/SwapActivity";//项目模块Activity路由路径

    }

    /**
     * Like Face, declared without static. It holds one constant, read as
     * ARouteConstants.Im.CONVERSATIONACTIVITY.
     */
    public class Im {
        public static final String CONVERSATIONACTIVITY = "/moduleIm/ConversationActivity";//项目模块Activity路由路径

    }

    /**
     * QR-code page route under moduleZxing.
     */
    public static class Zxing {
        public static final String QRACTIVITY = "/moduleZxing/QRActivity";//项目模块Activity路由路径
    }
}
