/*
 * Logs a user into the NIM instant-messaging SDK and, on request, opens a chat session afterwards.
 * create pairs a fresh IMFactory with a Builder, and the caller chains account, chat and callback
 * options on it. build checks the credentials, makes an IMCallBack holding the LoginInfo, stores
 * it in the factory and may record chat details in the shared IMCache; login then hands that
 * LoginInfo and callback to NimUIKit. The SDK's result comes back through IMCallBack, which
 * forwards it to the builder's anonymous subclass and, for a jump, starts the session and reports
 * it to the server through IMCache's task type and id.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.model.api.IMApi;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import custom.MessCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import session.SessionHelper;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.ToastUtil;

public class IMFactory {

        private void setCallback(IMCallBack callback) {
                this.callback = callback;
        }

        private IMCallBack callback;

        private IMFactory() {
        }

        /**
         * The builder keeps this factory and returns the same instance from build, so each create
         * call yields exactly one factory.
         */
        public static Builder create(Context context) {
                IMFactory factory = new IMFactory();
                Builder builder = new Builder();
                builder.linkContext(context);
                builder.setFactory(factory);
                return builder;
        }

        /**
         * Relies on the callback that build installs. A factory is only reachable through build,
         * which sets the callback before returning.
         */
        public void login() {
                NimUIKit.login(callback.getInfo(), callback);
        }

        /**
         * Adapts the SDK's RequestCallback. It keeps the LoginInfo built from the account and
         * token, turns the untyped success result into the abstract onSuccess(LoginInfo), and maps
         * failures and exceptions to onErro and onExce. The jump fields decide whether a
         * successful login continues into a chat session.
         */
        private static abstract class IMCallBack implements RequestCallback {
                private static final String TAG = "ym";
                private int time = 3;
                private boolean isJump = false;
                /**
                 * On a jump, true opens a one-to-one session and false a team session.
                 * Builder.build sets it to the inverse of teamChat.
                 */
                private boolean p2p = true;

                private String jumpId = null;

                public String getJumpId() {
                        return jumpId;
                }

                public void setJumpId(String jumpId) {
                        this.jumpId = jumpId;
                }

                private LoginInfo info;

                public boolean isJump() {
                        return isJump;
                }

                public boolean isP2p() {
                        return p2p;
                }

                public void setP2p(boolean p2p) {
                        this.p2p = p2p;
                }

                public void setJump(boolean jump) {
                        isJump = jump;
                }

                public void setTime(int time) {
                        this.time = time;
                }

                public IMCallBack(Context context, String account, String token) {
                        info = new LoginInfo(account, token);
                        this.context = context;

                }

                public LoginInfo getInfo() {
                        return info;
                }

                private Context context;

                @Override
                public void onSuccess(Object o) {
                        // The subclass hook receives the stored info rather than o, and it is
                        // skipped when the SDK result is not a LoginInfo. The jump below runs
                        // either way.
                        if (o instanceof LoginInfo)
                                onSuccess(info);
                        // A jump needs both startCommunicate and a non-empty chatWith id;
                        // otherwise the login handling ends here.
                        if (isJump && !TextUtils.isEmpty(jumpId)) {
                                IMCache cache = IMCache.getCache();
                                // Marks the cache as main only when a main id is stored and it
                                // equals the account just logged in.
                                cache.setMain(!TextUtils.isEmpty(cache.getMainId()) && cache.getMainId().equals(info.getAccount()));
                                if (p2p)
                                        SessionHelper.startP2PSession(context, jumpId);
                                else
                                        SessionHelper.startTeamSession(context, jumpId);
                                // By this point, onSuccess(info) above has already written the
                                // task type to IMCache for a jump, and build has stored the task
                                // id, so the report carries both.
                                notifyService();
                        }
                }

                private void notifyService() {
                        // The request runs on an IO thread and its result is delivered on the main
                        // thread. A success code leads to no further action, and errors are only
                        // logged.
                        RxRetrofitMannager.createApi(IMApi.class)
                                .imChat(IMCache.getCache().getTaskType(), IMCache.getCache().getTaskId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new XObserver<BaseEntity>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onResult(BaseEntity entity) {
                                                if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {

                                                }
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        protected void onError(ApiException ex) {
                                                Log.e(TAG, "onError: " + ex.getMessage());
                                        }
                                });
                }

                abstract void onSuccess(LoginInfo info);

                @Override
                public void onFailed(int i) {
                        onErro(i);

                }

                @Override
                public void onException(Throwable throwable) {
                        onExce(throwable);
                        // Only exceptions show a toast; onFailed passes the error code on without
                        // one.
                        ToastUtil.showShort(context, "登陆失败" + throwable.getMessage());
                        Log.e(TAG, "onException: 云信登陆失败    " + throwable.getMessage());
                }

                abstract void onErro(int i);

                abstract void onExce(Throwable throwable);
        }

        /**
         * Collects login credentials and chat options. Instances come only from IMFactory.create,
         * which links the context and the factory, and build must be called to get a factory whose
         * login can run.
         */
        public static class Builder {
                private Context context;
                private CallBack callBack;
                private IMCallBack IMRequest;
                private IMFactory factory;
                private ErroCallBack erroCallBack;
                private CompleteCallBack completeCallBack;
                private String account;
                private String token;

                /**
                 * isCache and isMain control whether build writes chat credentials into IMCache.
                 * isJump decides whether login opens a session, and teamChat and chatDoctor pick
                 * the session kind and the task type.
                 */
                boolean isCache = false, isMain = false, isJump = false, teamChat = false, chatDoctor = false;
                private String chatId;
                private int time = 3;
                private int taskType;
                private String taskId;

                private Builder() {
                }

                public void setFactory(IMFactory factory) {
                        this.factory = factory;
                }

                public Builder account(String account) {
                        this.account = account;
                        return this;
                }

                public Builder token(String token) {
                        this.token = token;
                        return this;
                }
                public Builder isDoctor(boolean chatDoctor) {
                        this.chatDoctor = chatDoctor;
                        return this;
                }
                /**
                 * Stored inverted in teamChat, so one-to-one chat is the default when this is
                 * never called.
                 */
                public Builder isP2P(boolean isP2p) {
                        this.teamChat = !isP2p;
                        return this;
                }

                public Builder taskId(String taskId) {
                        this.taskId = taskId;
                        return this;
                }

                public Builder taskType(int taskType) {
                        this.taskType = taskType;
                        return this;
                }

                public Builder cache() {
                        this.isCache = true;
                        return this;
                }

                public Builder onFailed(ErroCallBack callBack) {
                        this.erroCallBack = callBack;
                        return this;
                }

                public Builder onComplete(CompleteCallBack callBack) {
                        this.completeCallBack = callBack;
                        return this;
                }
                public Builder startCommunicate() {
                        this.isJump = true;
                        return this;
                }

                public Builder chatWith(String chatId) {
                        this.chatId = chatId;
                        return this;
                }

                private Builder linkContext(Context context) {
                        this.context = context;
                        return this;
                }

                public Builder onSuccess(CallBack callBack) {
                        this.callBack = callBack;
                        return this;
                }

                public Builder repeatTimes(int time) {
                        // Values of zero or below become 1: repeatTimes(0) stores 1, and
                        // repeatTimes(5) stores 5.
                        this.time = time <= 0 ? 1 : time;
                        return this;
                }

                private String TAG = "sherlock";

                public Builder mainUser() {
                        // Reads the main credentials from IMCache at call time. A later account or
                        // token call overrides them, but isMain stays true, so build still skips
                        // caching the chat credentials.
                        this.account = IMCache.getCache().getMainId();
                        this.token = IMCache.getCache().getMainToken();
                        isMain = true;
                        return this;
                }

                /**
                 * TextUtils.isEmpty treats null and an empty string alike, so either value for
                 * account or token throws here before any state is touched.
                 */
                public IMFactory build() throws NullPointerException {
                        if (this.context == null || TextUtils.isEmpty(account) || TextUtils.isEmpty(token))
                                throw new NullPointerException("context||account||token can't be null");

                        IMCache cache = IMCache.getCache();
                        // The anonymous subclass reads the builder's fields when the SDK calls
                        // back, not when build runs. Options changed on this builder after build
                        // therefore still apply to the login result.
                        IMRequest = new IMCallBack(context, account, token) {
                                @Override
                                void onSuccess(LoginInfo info) {
                                        Log.e(TAG, "onSuccess: 云信登陆成功" + info.getAccount());
                                        // These static flags are written on every successful
                                        // login, before the caller's success callback runs.
                                        MessCallBack.p2p=!teamChat;
                                        MessCallBack.stepTwo=chatDoctor;
                                        if (callBack != null)
                                                callBack.onSuccess(info);
                                        if (isJump) {
                                                IMCache.inChat = true;
                                                // The task type follows the chat kind: a team chat
                                                // gives 3, a one-to-one chat with chatDoctor true
                                                // gives 2, and any other chat gives 1. For example,
                                                // isP2P(true) with isDoctor(true) stores 2.
                                                if (teamChat)
                                                        taskType = 3;
                                                else
                                                        taskType = chatDoctor ? 2 : 1;
                                                IMCache.getCache().setTaskType(taskType);
                                        }

                                        // completeCallBack runs last on every path, either after
                                        // success or after the matching error callback.
                                        if (null != completeCallBack)
                                                completeCallBack.onComplete();
                                }

                                @Override
                                void onErro(int errCode) {
                                        if (erroCallBack != null)
                                                erroCallBack.onFailed(errCode);
                                        if (completeCallBack != null)
                                                completeCallBack.onComplete();
                                }

                                @Override
                                void onExce(Throwable throwable) {
                                        if (erroCallBack != null)
                                                erroCallBack.onFailed(throwable);
                                        if (completeCallBack != null)
                                                completeCallBack.onComplete();
                                }


                        };

                        IMRequest.setTime(time);
                        IMRequest.setJump(isJump);
                        IMRequest.setJumpId(chatId);
                        IMRequest.setP2p(!teamChat);
                        factory.setCallback(IMRequest);
                        // The chat credentials and target id are cached only when cache() was
                        // chained and mainUser() was not. An empty chatId leaves the stored object
                        // id as it was.
                        if (isCache && !isMain) {
                                if (!TextUtils.isEmpty(chatId))
                                        cache.setObjId(chatId);
                                cache.setChatId(account);
                                cache.setChatToken(token);
                        }
                        // Stored now so notifyService can read it after a successful jump login.
                        // Without startCommunicate, the cached task id is left as it was.
                        if (isJump)
                                IMCache.getCache().setTaskId(taskId);

                        return factory;
                }
        }

        public interface CallBack {
                void onSuccess(LoginInfo info);
        }

        /**
         * Codes from onFailed arrive through the int overload, and thrown errors from onException
         * through the Throwable one.
         */
        public interface ErroCallBack {
                void onFailed(int errorCode);

                void onFailed(Throwable throwable);
        }

        public interface CompleteCallBack {
                void onComplete();
        }

}
