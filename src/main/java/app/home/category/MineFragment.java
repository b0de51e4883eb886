/*
 * Renders the logged-in user's profile page and routes taps on its entries to other screens.
 * initView fetches two view models and observes GlobalState.userInfoLiveData; each change of user
 * is stored in userInfo and drawn by updateUserInfo. userInfo is the shared state the other
 * methods read: null means logged out, which makes several taps open LoginSmsActivity instead.
 * onResume starts a looping pulse animation and onPause and onDestroy pause or cancel it; onResume
 * and onHiddenChanged also ask homeViewModel to refresh when a user is present. createBinding
 * builds the HomePageBinding by looking up every required view and fails with the missing view's
 * resource name.
 */
package app.home.category;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.dorbelio.seelm.mvvm.view.activity.FeedbackActivity;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;
import com.dorbelio.seelm.mvvm.view.activity.MessageActivity;
import com.dorbelio.seelm.mvvm.view.activity.ServiceChatActivity;
import com.dorbelio.seelm.mvvm.view.activity.SetUpActivity;
import com.dorbelio.seelm.mvvm.view.activity.SetUpEditActivity;
import com.dorbelio.seelm.mvvm.view.activity.TeenagerActivity;
import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;
import com.dorbelio.seelm.mvvm.view.activity.WelfareActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.model.typetoken.MineViewModel;
import app.model.typetoken.UserInfoViewModel;
import app.net.api.LoginActions;
import app.net.api.ClickCallback;
import app.net.api.MyInfoCallback;
import app.net.api.UserInfoCallback;
import app.common.GlobalState;
import app.pay.bridge.ScrambledStringDecoder;
import app.fragment.ActivityRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.ui.BaseFragment;
import app.ui.ViewModelLookupKt;
import app.ui.binding.HomePageBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as its own click listener and as the receiver of user and profile callbacks; onString,
 * onError and onUserInfo have empty bodies, so only onMyInfo reacts to its callback.
 */
public final class MineFragment extends BaseFragment implements UserInfoCallback, MyInfoCallback {
    /**
     * Set on each onResume to the set animating titleText, so onPause can pause it and onDestroy
     * can cancel it; stays null until the first resume.
     */
    public AnimatorSet animatorSet;
    /**
     * Current user, replaced only by the LiveData observer in initView; null is the logged-out
     * state that onClick, updateUserInfo, onResume and onHiddenChanged test.
     */
    public UserInfo userInfo;
    /**
     * Assigned in initView from UserInfoViewModel; onResume and onHiddenChanged throw an
     * uninitialized-property exception if they run before initView.
     */
    public ClickCallback homeViewModel;
    /**
     * Assigned in initView from MineViewModel and read only by the refresh listener set up in
     * initData.
     */
    public LoginActions viewModel;

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; any id not matched by a case falls out of the switch
        // and does nothing.
        Intrinsics.checkNotNullParameter(v, "v");
        switch(v.getId()){
            // Feedback, messages, service chat and profile editing all need a user, so with
            // userInfo null each of them opens LoginSmsActivity instead of its own screen.
            case R.id.clFeedback:
                // 反馈
                if (userInfo != null) {
                    ActivityRouter.INSTANCE.start(FeedbackActivity.class);
                } else {
                    getContext();
                    ActivityRouter.INSTANCE.start(LoginSmsActivity.class);
                }
                break;
            case R.id.clMessage:
                // 消息
                if (userInfo != null) {
                    ActivityRouter.INSTANCE.start(MessageActivity.class);
                } else {
                    getContext();
                    ActivityRouter.INSTANCE.start(LoginSmsActivity.class);
                }
                break;
            case R.id.clService:
                // 客服
                if (userInfo != null) {
                    ActivityRouter.INSTANCE.start(ServiceChatActivity.class);
                } else {
                    getContext();
                    ActivityRouter.INSTANCE.start(LoginSmsActivity.class);
                }
                break;
            // Settings, teenager mode, wallet, welfare and the VIP entry open without checking
            // userInfo, so they also work when logged out.
            case R.id.clSetting:
                // 设置
                ActivityRouter.INSTANCE.start(SetUpActivity.class);
                break;
            case R.id.clTeenager:
                // 青少年模式
                ActivityRouter.INSTANCE.start(TeenagerActivity.class);
                break;
            case R.id.clUserInfo:
                // 编辑信息
                if (userInfo != null) {
                    ActivityRouter.INSTANCE.start(SetUpEditActivity.class);
                } else {
                    getContext();
                    ActivityRouter.INSTANCE.start(LoginSmsActivity.class);
                }
                break;
            case R.id.clWallet:
                // 钱包
                Bundle bundle1 = new Bundle();
                bundle1.putString("form", "minePage");
                bundle1.putString("comicId", "");
                ActivityRouter.INSTANCE.start(WalletActivity.class, bundle1);
                break;
            case R.id.clWelfare:
                // 福利中心
                ActivityRouter.INSTANCE.start(WelfareActivity.class);
                break;
            // The llWelfare entry opens the same WelfareActivity as clWelfare.
            case R.id.llWelfare:
                // 福利
                ActivityRouter.INSTANCE.start(WelfareActivity.class);
                break;
            // The VIP prompt text set in updateUserInfo is itself clickable and opens
            // VipActivityV3 with the same extras as the wallet.
            case R.id.tvMyVip3:
                Bundle bundle2 = new Bundle();
                bundle2.putString("form", "minePage");
                bundle2.putString("comicId", "");
                ActivityRouter.INSTANCE.start(VipActivityV3.class, bundle2);
                break;
        }
    }

    @Override
    public void initView() {
        // Both models must be assigned before onResume, onHiddenChanged or a refresh reads them,
        // otherwise those paths throw.
        viewModel = ViewModelLookupKt.getViewModel(this, MineViewModel.class);
        homeViewModel = ViewModelLookupKt.getViewModel(this, UserInfoViewModel.class);
        
        // Observed with this fragment as lifecycle owner, so updates arrive only while the
        // fragment is at least started and stop when it is destroyed.
        GlobalState.userInfoLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> bean) {
                // Intrinsics.areEqual is a null-safe equals, so the page is redrawn only when the
                // user actually changes; re-sending an equal user skips updateUserInfo.
                if (!Intrinsics.areEqual(userInfo, bean.getData())) {
                    userInfo = bean.getData();
                    updateUserInfo();
                }
                // Runs on every emission, not only on changes, so the divider view is hidden
                // whenever the current state is logged out, even if no redraw happened.
                if (userInfo == null) {
                    View view = ((HomePageBinding) getMBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.vUnread");
                    view.setVisibility(View.GONE);
                }
            }
        });

        // Draws the page once right away from whatever userInfo holds at this point, so the view
        // is filled before the observer delivers its first value; on a fresh fragment userInfo is
        // null and the logged-out state is shown.
        updateUserInfo();
    }

    /**
     * Pushes the state of userInfo into the binding's views; the two branches are mutually
     * exclusive and between them set the avatar, name, id, VIP nameplate and tips, signature,
     * score and sign-in label.
     */
    public final void updateUserInfo() {
        if (userInfo != null) {
            // Loads the thumbnail URL into the avatar with the default portrait shown as
            // placeholder while loading or if no image arrives.
            DrawableTypeRequest<String> imageRequest = Glide.with(getContext()).load(userInfo.getThumb());
            imageRequest.placeholder(R.mipmap.ic_portrait_default);
            imageRequest.into(((HomePageBinding) getMBinding()).avatar);
                
            TextView textView = ((HomePageBinding) getMBinding()).dateText;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvNickName");
            textView.setText(userInfo.getUsername());
            
            // The id line is the literal prefix "ID:" followed by getIdnumber(), so an id number
            // of 1024 shows as "ID:1024".
            String uidText = "ID:" + userInfo.getIdnumber();
            TextView textView2 = ((HomePageBinding) getMBinding()).moreText;
            Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvUid");
            textView2.setText(uidText);
            
            // moreText is made visible here because the logged-out branch hides it with GONE.
            TextView textView3 = ((HomePageBinding) getMBinding()).moreText;
            Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.tvUid");
            textView3.setVisibility(View.VISIBLE);
            
            String vipTime = userInfo.getVipetime();
            // Isvip values of 1 or less, or exactly 9, are treated as not a member; any other
            // value is a member. For example isvip 0 takes this branch, while isvip 3 or 5 takes
            // the else branch.
            if (userInfo.getIsvip() <= 1 || userInfo.getIsvip() == 9) {
                ImageView imageView = ((HomePageBinding) getMBinding()).navSearch;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivNameplateVip");
                imageView.setVisibility(View.GONE);
                
                // A non-empty VIP end time with a non-member status means membership lapsed, so
                // the tips show vip_expired and the VIP button shows prompt_vip_renew; for example
                // isvip 0 with a non-empty time.
                if (vipTime != null && !Intrinsics.areEqual(vipTime, "")) {
                    TextView textViewVip = ((HomePageBinding) getMBinding()).footerText;
                    Intrinsics.checkNotNullExpressionValue(textViewVip, "mBinding.tvTips");
                    String value1 = getString(R.string.vip_expired);
                    textViewVip.setText(value1 != null ? ScrambledStringDecoder.decodeWithSalt(value1, "") : "");
                    
                    TextView textViewMyVip3 = ((HomePageBinding) getMBinding()).titleText;
                    Intrinsics.checkNotNullExpressionValue(textViewMyVip3, "mBinding.tvMyVip3");
                    String value2 = getString(R.string.prompt_vip_renew);
                    textViewMyVip3.setText(value2 != null ? ScrambledStringDecoder.decodeWithSalt(value2, "") : "");
                } else {
                    // Without any end time the user never had a membership, so only the generic
                    // all_comics_vip_tip is shown and titleText keeps its previous text.
                    TextView textViewVip = ((HomePageBinding) getMBinding()).footerText;
                    Intrinsics.checkNotNullExpressionValue(textViewVip, "mBinding.tvTips");
                    String value1 = getString(R.string.all_comics_vip_tip);
                    textViewVip.setText(value1 != null ? ScrambledStringDecoder.decodeWithSalt(value1, "") : "");
                }
            } else {
                // For members the end time is printed after the fixed prefix, e.g. "会员至：" plus the
                // stored time string; when it is empty or null, footerText and titleText are left
                // as they were.
                if (vipTime != null && !Intrinsics.areEqual(vipTime, "")) {
                    TextView textViewVip = ((HomePageBinding) getMBinding()).footerText;
                    Intrinsics.checkNotNullExpressionValue(textViewVip, "mBinding.tvTips");
                    textViewVip.setText("会员至：" + vipTime);
                    
                    TextView textViewMyVip3 = ((HomePageBinding) getMBinding()).titleText;
                    Intrinsics.checkNotNullExpressionValue(textViewMyVip3, "mBinding.tvMyVip3");
                    String value1 = getString(R.string.prompt_vip_renew);
                    textViewMyVip3.setText(value1 != null ? ScrambledStringDecoder.decodeWithSalt(value1, "") : "");
                }

                // Isvip 5 or 7 gets the super VIP nameplate; every other member value, such as 3,
                // gets the ordinary VIP nameplate.
                if (userInfo.getIsvip() == 5 || userInfo.getIsvip() == 7) {
                    ((HomePageBinding) getMBinding()).navSearch.setImageResource(R.mipmap.ic_nameplate_super_vip);
                } else {
                    ((HomePageBinding) getMBinding()).navSearch.setImageResource(R.mipmap.ic_nameplate_vip);
                }
                
                ImageView imageView = ((HomePageBinding) getMBinding()).navSearch;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivNameplateVip");
                imageView.setVisibility(View.VISIBLE);
            }
            
            String signText = userInfo.getSign();
            // Only an exactly empty signature is replaced by the txt_signature string resource;
            // any other value, including null, is passed straight to setText.
            if (Intrinsics.areEqual(signText, "")) {
                String value1 = getString(R.string.txt_signature);
                signText = value1 != null ? ScrambledStringDecoder.decodeWithSalt(value1, "") : "";
            }
            
            TextView textViewProfile = ((HomePageBinding) getMBinding()).countText;
            Intrinsics.checkNotNullExpressionValue(textViewProfile, "mBinding.tvProfile");
            textViewProfile.setText(signText);
            
            TextView textViewMyWalletCount = ((HomePageBinding) getMBinding()).subtitle;
            Intrinsics.checkNotNullExpressionValue(textViewMyWalletCount, "mBinding.tvMyWalletCount");
            // The score is shown as its decimal string, e.g. a score of 250 displays "250".
            textViewMyWalletCount.setText(String.valueOf(userInfo.getScore()));
            
            TextView textViewSignIn = ((HomePageBinding) getMBinding()).priceText;
            Intrinsics.checkNotNullExpressionValue(textViewSignIn, "mBinding.tvSignIn");
            String signInText;
            // TodaySign equal to 1 means already signed in today and shows checked_in_today; every
            // other value shows the txt_sign_in prompt.
            if (userInfo.getTodaySign() == 1) {
                String value1 = getString(R.string.checked_in_today);
                signInText = value1 != null ? ScrambledStringDecoder.decodeWithSalt(value1, "") : "";
            } else {
                String value1 = getString(R.string.txt_sign_in);
                signInText = value1 != null ? ScrambledStringDecoder.decodeWithSalt(value1, "") : "";
            }
            textViewSignIn.setText(signInText);
        }
        
        // Resets every field the logged-in branch writes, so logging out leaves no previous user's
        // avatar, name, id, score or nameplate on screen.
        if (userInfo == null) {
            ((HomePageBinding) getMBinding()).avatar.setImageResource(R.mipmap.ic_portrait_default);
            
            TextView textViewNickName = ((HomePageBinding) getMBinding()).dateText;
            Intrinsics.checkNotNullExpressionValue(textViewNickName, "mBinding.tvNickName");
            String value1 = getString(R.string.profile_tap_login);
            textViewNickName.setText(value1 != null ? ScrambledStringDecoder.decodeWithSalt(value1, "") : "");
            
            TextView textViewUid = ((HomePageBinding) getMBinding()).moreText;
            Intrinsics.checkNotNullExpressionValue(textViewUid, "mBinding.tvUid");
            // The id text is both cleared and hidden, so the view takes no space until a user is
            // drawn again.
            textViewUid.setText("");
            
            TextView textViewMyVip3 = ((HomePageBinding) getMBinding()).titleText;
            Intrinsics.checkNotNullExpressionValue(textViewMyVip3, "mBinding.tvMyVip3");
            String value2 = getString(R.string.join_vip);
            textViewMyVip3.setText(value2 != null ? ScrambledStringDecoder.decodeWithSalt(value2, "") : "");
            
            TextView textViewUid2 = ((HomePageBinding) getMBinding()).moreText;
            Intrinsics.checkNotNullExpressionValue(textViewUid2, "mBinding.tvUid");
            textViewUid2.setVisibility(View.GONE);
            
            ImageView imageViewNameplateVip = ((HomePageBinding) getMBinding()).navSearch;
            Intrinsics.checkNotNullExpressionValue(imageViewNameplateVip, "mBinding.ivNameplateVip");
            imageViewNameplateVip.setVisibility(View.GONE);
            
            TextView textViewProfile = ((HomePageBinding) getMBinding()).countText;
            Intrinsics.checkNotNullExpressionValue(textViewProfile, "mBinding.tvProfile");
            String value3 = getString(R.string.edit_profile_hint);
            textViewProfile.setText(value3 != null ? ScrambledStringDecoder.decodeWithSalt(value3, "") : "");
            
            TextView textViewMyWalletCount = ((HomePageBinding) getMBinding()).subtitle;
            Intrinsics.checkNotNullExpressionValue(textViewMyWalletCount, "mBinding.tvMyWalletCount");
            // With no user the score is shown as the fixed text "0".
            textViewMyWalletCount.setText("0");
            
            TextView textViewSignIn = ((HomePageBinding) getMBinding()).priceText;
            Intrinsics.checkNotNullExpressionValue(textViewSignIn, "mBinding.tvSignIn");
            String value4 = getString(R.string.txt_sign_in);
            textViewSignIn.setText(value4 != null ? ScrambledStringDecoder.decodeWithSalt(value4, "") : "");
            
            TextView textViewTips = ((HomePageBinding) getMBinding()).footerText;
            Intrinsics.checkNotNullExpressionValue(textViewTips, "mBinding.tvTips");
            String value5 = getString(R.string.all_comics_vip_tip);
            textViewTips.setText(value5 != null ? ScrambledStringDecoder.decodeWithSalt(value5, "") : "");
        }
    }

    /**
     * Enables pull-to-refresh on the root SpringLayout and registers this fragment as the click
     * listener of the page's sections; onClick then sorts the taps by view id.
     */
    @Override
    public void initData() {
        ((HomePageBinding) getMBinding()).refresh.setRefreshEnabled(true);
        ((HomePageBinding) getMBinding()).refresh.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                LoginActions mineViewModel = viewModel;
                if (mineViewModel == null) {
                    // viewModel is only assigned in initView, so a refresh before that throws an
                    // uninitialized-property exception rather than a plain null pointer.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                mineViewModel.onLogout();
            }

            // Load-more is accepted by the listener interface but does nothing here.
            @Override
            public void onLoadMore() {
            }
        });
        
        ((HomePageBinding) getMBinding()).section6.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).list.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).titleText.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).section1.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).section7.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).section8.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).section3.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).banner.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).section5.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).section4.setOnClickListener(this);
        ((HomePageBinding) getMBinding()).section2.setOnClickListener(this);
    }

    /**
     * Hidden state changes arrive when the fragment is shown or hidden without being recreated, so
     * this is where a returning page asks for fresh data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only asks homeViewModel when the page becomes visible and a user is present; hiding the
        // page or being logged out skips the call.
        if (!hidden && userInfo != null) {
            ClickCallback userInfoViewModel = homeViewModel;
            if (userInfoViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                throw null;
            }
            userInfoViewModel.onClick();
        }
    }

    /**
     * Callback results for plain strings, errors and user info are accepted but ignored; the page
     * gets the user through GlobalState.userInfoLiveData instead.
     */
    @Override
    public void onString(Bean<String> bean) { }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) { }

    /**
     * Cancels the looping animation so it stops driving titleText once the fragment is gone; null
     * means onResume never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Pauses rather than cancels, so the running set is only halted while the fragment is not in
     * front.
     */
    @Override
    public void onPause() {
        super.onPause();
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    /**
     * Starts the pulse on titleText each time the page comes to the front and refreshes the user
     * when one is present.
     */
    @Override
    public void onResume() {
        super.onResume();
        
        TextView textView = ((HomePageBinding) getMBinding()).titleText;
        // A new set is built on every resume and replaces the one in animatorSet, so onPause and
        // onDestroy act on the latest set only.
        AnimatorSet animators = new AnimatorSet();
        // Scales the text width from 1.0 down to 0.8 and back to 1.0 over 3000 ms, so it is
        // smallest halfway at 1500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, "scaleX", new float[] { 1.0f, 0.8f, 1.0f }).setDuration(3000L);
        Intrinsics.checkNotNullExpressionValue(objectAnimator, "scaleX");
        // A repeat count of -1 equals ValueAnimator.INFINITE, so the scale keeps looping until
        // paused or cancelled.
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(-1);
        
        // The height animation uses the same values and duration as the width, so the text shrinks
        // evenly in both directions.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView, "scaleY", new float[] { 1.0f, 0.8f, 1.0f }).setDuration(3000L);
        Intrinsics.checkNotNullExpressionValue(objectAnimator2, "scaleY");
        objectAnimator2.setRepeatCount(-1);
        objectAnimator2.setRepeatMode(-1);
        
        // Playing both together starts them at the same moment, keeping the X and Y scale in step.
        animators.playTogether(objectAnimator, objectAnimator2);
        animatorSet = animators;
        animators.start();
        
        // Same refresh as in onHiddenChanged, so returning to the page after another activity also
        // asks for fresh user data.
        if (userInfo != null) {
            ClickCallback userInfoViewModel = homeViewModel;
            if (userInfoViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                throw null;
            }
            userInfoViewModel.onClick();
        }
    }

    /**
     * Shows or hides the divider view from the profile's message count; responses that fail the
     * check below leave it as it is.
     */
    @Override
    public void onMyInfo(Bean<MyInfo> bean) {
        MyInfo data;
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only a code of 200 with data present is used; any other code or a null payload changes
        // nothing on screen.
        if (bean.getCode() == 200 && bean.getData() != null) {
            data = bean.getData();
            Intrinsics.checkNotNull(data);
            // Any positive count shows the view, so 1 and 50 look the same; zero or a negative
            // count hides it.
            if (data.getMessageCount() > 0) {
                View view = ((HomePageBinding) getMBinding()).divider;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.vUnread");
                view.setVisibility(View.VISIBLE);
            } else {
                View view = ((HomePageBinding) getMBinding()).divider;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.vUnread");
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates fragment_my_v2 without a parent and wraps its views in a HomePageBinding; every
     * looked-up view is required, and the first one not found ends the method with an exception.
     */
    @Override
    public ViewBinding createBinding() {
        // Passing a null parent with attach false returns the layout's own root, which is later
        // used as the binding root.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_v2, null, false);
        
        // id of the view currently being looked up, reported if it is missing
        int i = R.id.clFeedback;
        ConstraintLayout constraintLayout1 = (ConstraintLayout) view.findViewById(R.id.clFeedback);
        if (constraintLayout1 != null) {
            i = R.id.clMessage;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.clMessage);
            if (constraintLayout2 != null) {
                i = R.id.clService;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(R.id.clService);
                if (constraintLayout3 != null) {
                    i = R.id.clSetting;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) view.findViewById(R.id.clSetting);
                    if (constraintLayout4 != null) {
                        i = R.id.clShare;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) view.findViewById(R.id.clShare);
                        if (constraintLayout5 != null) {
                            i = R.id.clTeenager;
                            ConstraintLayout constraintLayout6 = (ConstraintLayout) view.findViewById(R.id.clTeenager);
                            if (constraintLayout6 != null) {
                                i = R.id.clUserInfo;
                                ConstraintLayout constraintLayout7 = (ConstraintLayout) view.findViewById(R.id.clUserInfo);
                                if (constraintLayout7 != null) {
                                    i = R.id.clVip;
                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) view.findViewById(R.id.clVip);
                                    if (constraintLayout8 != null) {
                                        i = R.id.clWallet;
                                        ConstraintLayout constraintLayout9 = (ConstraintLayout) view.findViewById(R.id.clWallet);
                                        if (constraintLayout9 != null) {
                                            i = R.id.clWelfare;
                                            ConstraintLayout constraintLayout10 = (ConstraintLayout) view.findViewById(R.id.clWelfare);
                                            if (constraintLayout10 != null) {
                                                i = R.id.flBar;
                                                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flBar);
                                                if (frameLayout != null) {
                                                    i = R.id.ivFeedback;
                                                    ImageView imageView1 = (ImageView) view.findViewById(R.id.ivFeedback);
                                                    if (imageView1 != null) {
                                                        i = R.id.ivMessage;
                                                        ImageView imageView2 = (ImageView) view.findViewById(R.id.ivMessage);
                                                        if (imageView2 != null) {
                                                            i = R.id.ivNameplateVip;
                                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.ivNameplateVip);
                                                            if (imageView3 != null) {
                                                                i = R.id.ivService;
                                                                ImageView imageView4 = (ImageView) view.findViewById(R.id.ivService);
                                                                if (imageView4 != null) {
                                                                    i = R.id.ivSetting;
                                                                    ImageView imageView5 = (ImageView) view.findViewById(R.id.ivSetting);
                                                                    if (imageView5 != null) {
                                                                        i = R.id.ivShare;
                                                                        ImageView imageView6 = (ImageView) view.findViewById(R.id.ivShare);
                                                                        if (imageView6 != null) {
                                                                            i = R.id.ivTeenager;
                                                                            ImageView imageView7 = (ImageView) view.findViewById(R.id.ivTeenager);
                                                                            if (imageView7 != null) {
                                                                                i = R.id.ivUserInfo;
                                                                                ImageView imageView8 = (ImageView) view.findViewById(R.id.ivUserInfo);
                                                                                if (imageView8 != null) {
                                                                                    i = R.id.ivVip;
                                                                                    ImageView imageView9 = (ImageView) view.findViewById(R.id.ivVip);
                                                                                    if (imageView9 != null) {
                                                                                        i = R.id.ivWallet;
                                                                                        ImageView imageView10 = (ImageView) view.findViewById(R.id.ivWallet);
                                                                                        if (imageView10 != null) {
                                                                                            i = R.id.ivWelfare;
                                                                                            ImageView imageView11 = (ImageView) view.findViewById(R.id.ivWelfare);
                                                                                            if (imageView11 != null) {
                                                                                                i = R.id.llWelfare;
                                                                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llWelfare);
                                                                                                if (linearLayout != null) {
                                                                                                    i = R.id.ivHead;
                                                                                                    RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.ivHead);
                                                                                                    if (roundImageView != null) {
                                                                                                        // The inflated root itself is the SpringLayout, so
                                                                                                        // it is cast rather than looked up and is passed
                                                                                                        // twice to the binding constructor.
                                                                                                        SpringLayout springLayout = (SpringLayout) view;
                                                                                                        i = R.id.tvMyVip3;
                                                                                                        TextView textView1 = (TextView) view.findViewById(R.id.tvMyVip3);
                                                                                                        if (textView1 != null) {
                                                                                                            i = R.id.tvMyWalletCount;
                                                                                                            TextView textView2 = (TextView) view.findViewById(R.id.tvMyWalletCount);
                                                                                                            if (textView2 != null) {
                                                                                                                i = R.id.tvNickName;
                                                                                                                TextView textView3 = (TextView) view.findViewById(R.id.tvNickName);
                                                                                                                if (textView3 != null) {
                                                                                                                    i = R.id.tvProfile;
                                                                                                                    TextView textView4 = (TextView) view.findViewById(R.id.tvProfile);
                                                                                                                    if (textView4 != null) {
                                                                                                                        i = R.id.tvSignIn;
                                                                                                                        TextView textView5 = (TextView) view.findViewById(R.id.tvSignIn);
                                                                                                                        if (textView5 != null) {
                                                                                                                            i = R.id.tvTips;
                                                                                                                            TextView textView6 = (TextView) view.findViewById(R.id.tvTips);
                                                                                                                            if (textView6 != null) {
                                                                                                                                i = R.id.tvUid;
                                                                                                                                TextView textView7 = (TextView) view.findViewById(R.id.tvUid);
                                                                                                                                if (textView7 != null) {
                                                                                                                                    i = R.id.vUnread;
                                                                                                                                    View view2 = view.findViewById(R.id.vUnread);
                                                                                                                                    if (view2 != null) {
                                                                                                                                        // Reached only when all lookups succeeded; the
                                                                                                                                        // nesting means one null result skips straight to
                                                                                                                                        // the throw at the end.
                                                                                                                                        HomePageBinding fragmentMyV2Binding = new HomePageBinding(springLayout, constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, 
                                                                                                                                                                                                             constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, frameLayout, imageView1, imageView2, imageView3, 
                                                                                                                                                                                                             imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, linearLayout, roundImageView, 
                                                                                                                                                                                                             springLayout, textView1, textView2, textView3, textView4, textView5, textView6, textView7, view2);
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(fragmentMyV2Binding, "FragmentMyV2Binding.inflate(layoutInflater)");
                                                                                                                                        return fragmentMyV2Binding;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // By now i holds the id of the lookup that returned null, so the message names that view;
        // for example, if clService is missing, i was set to R.id.clService just before the failed
        // lookup and getResourceName yields its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
