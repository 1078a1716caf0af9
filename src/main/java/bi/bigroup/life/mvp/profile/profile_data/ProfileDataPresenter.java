/*
 * Loads and edits the current user's profile data through the user repository and passes the
 * results to the view through the presenter's view state. init first shows the user cached in
 * preferences and then fetches a fresh copy. Each request turns the loading indicator on when it
 * subscribes and off when it terminates, and is added to the compositeSubscription inherited from
 * the base presenter. sendData and sendImage build the same UserDataDto plus an optional image
 * part and post it; they differ only in onError, where sendImage also shows a toast. A permission
 * result decides whether the view opens its image picker or a permission dialog.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.HobbyLevel;
import bi.bigroup.life.data.models.user.HobbyType;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.UserDataDto;
import bi.bigroup.life.data.repository.user.UserRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class ProfileDataPresenter extends BaseMvpPresenter<ProfileDataView> {

    /**
     * The last user shown. It starts as the copy in preferences and is replaced by each non-null
     * user the server returns.
     */
    private User localUser;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        // Runs first so the base presenter is set up before preferences is read.
        super.init(context, dataLayer);
        localUser = preferences.getUser();
        // Null when nothing has been cached. In that case the view stays empty until getUser
        // delivers a user.
        if (localUser != null) {
            getViewState().showUserInfo(localUser);
        }
        // Always asks the server, even when a cached user was shown, so the screen can be filled
        // twice: first from the cache, then with fresh data.
        getUser();
    }

    /**
     * Fetches the current user. A non-null result replaces localUser, is shown, and is written
     * back to preferences.
     */
    public void getUser() {
        // Adding the subscription to compositeSubscription ties the request to the presenter's
        // shared set of subscriptions.
        compositeSubscription.add(UserRepositoryProvider.provideRepository(dataLayer.getApi()).getUser()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base presenter's shared handler. localUser and the
                        // cached copy stay unchanged.
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(User user) {
                        // A null user is ignored. Otherwise it is saved to preferences after being
                        // shown, so the next init can show it at once.
                        if (user != null) {
                            localUser = user;
                            getViewState().showUserInfo(user);
                            preferences.setUser(user);
                        }
                    }
                }));
    }

    /**
     * Fetches the list of hobby kinds and hands it to the view through getHobbyTypes. init does
     * not call it.
     */
    public void getHobbiesType() {
        compositeSubscription.add(UserRepositoryProvider.provideRepository(dataLayer.getApi()).getHobbyType()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<HobbyType>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<HobbyType> hobbyTypes) {
                        // A null list is dropped; an empty list is still forwarded.
                        if (hobbyTypes != null) {
                            getViewState().getHobbyTypes(hobbyTypes);
                        }
                    }
                }));
    }

    /**
     * Same flow as getHobbiesType, but for hobby levels, which are delivered through
     * getHobbyLevels.
     */
    public void getHobbiesLevel() {
        compositeSubscription.add(UserRepositoryProvider.provideRepository(dataLayer.getApi()).getHobbyLevel()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<HobbyLevel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<HobbyLevel> hobbyLevels) {
                        // A null list is dropped; an empty list is still forwarded.
                        if (hobbyLevels != null) {
                            getViewState().getHobbyLevels(hobbyLevels);
                        }
                    }
                }));
    }


    /**
     * Packs the form fields and the chosen hobbies into a UserDataDto and posts it, adding an
     * image part when a path is given. Each hobby becomes one Sports entry with its level id and
     * type id, in list order; for example, two hobbies give two entries. hobbies must not be null,
     * because its size is read.
     */
    public void sendData(String tShirtSize, String shoesSize, String height, String dreaming, List<User.Hobby> hobbies, String path) {
        MultipartBody.Part imagePart = null;
        UserDataDto userDataDto = new UserDataDto();
        userDataDto.setTshirtSize(tShirtSize);
        userDataDto.setShoesSize(shoesSize);
        userDataDto.setDreamingEducation(dreaming);
        userDataDto.setHeight(height);
        List<UserDataDto.Sports> dto = new ArrayList<>();
        for (int i = 0; i < hobbies.size(); i++) {
            UserDataDto.Sports sport = new UserDataDto.Sports();
            sport.setSportLevel(hobbies.get(i).getLevelId());
            sport.setSportKind(hobbies.get(i).getTypeId());
            dto.add(sport);
        }
        userDataDto.setSports(dto);

        // A null path sends imagePart as null, so no image is attached. The file at a non-null
        // path is not checked here.
        if (path != null) {
            imagePart = getMultipartParams(new File(path), "image");
        }
        Subscription sendSubscription = UserRepositoryProvider.provideRepository(dataLayer.getApi()).sendData(userDataDto, imagePart)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // On completion, after the success callback in onNext, the view is asked
                        // to refresh.
                        getViewState().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors the server's error body is logged. Reading it can throw
                        // IOException, and that message is logged instead.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            try {
                                Log.i("DXFGCHVJBNK", exception.response().errorBody().string());
                            } catch (IOException exception1) {
                                Log.i("XDGFCHVJ<B",String.valueOf(exception1.getLocalizedMessage())) ;
                            }
                        }
                        // These two log lines run for every error type, HTTP or not.
                        Log.i("XDGFCHVJ<B",String.valueOf(e.getMessage())) ;
                        Log.i("XDGFCHVJ<B",String.valueOf(e.getLocalizedMessage())) ;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success is reported only for a non-null body.
                        if (responseBody != null) {
                            getViewState().requestAddedSuccessfully();

                        }
                    }
                });
        compositeSubscription.add(sendSubscription);
    }

    /**
     * Builds and sends exactly the same request as sendData. The only difference is in onError,
     * which shows a long toast before logging.
     */
    public void sendImage(String tShirtSize, String shoesSize, String height, String dreaming, List<User.Hobby> hobbies, String path) {
        MultipartBody.Part imagePart = null;
        UserDataDto userDataDto = new UserDataDto();
        userDataDto.setTshirtSize(tShirtSize);
        userDataDto.setShoesSize(shoesSize);
        userDataDto.setDreamingEducation(dreaming);
        userDataDto.setHeight(height);
        List<UserDataDto.Sports> dto = new ArrayList<>();
        for (int i = 0; i < hobbies.size(); i++) {
            UserDataDto.Sports sport = new UserDataDto.Sports();
            sport.setSportLevel(hobbies.get(i).getLevelId());
            sport.setSportKind(hobbies.get(i).getTypeId());
            dto.add(sport);
        }
        userDataDto.setSports(dto);

        if (path != null) {
            imagePart = getMultipartParams(new File(path), "image");
        }
        Subscription sendSubscription = UserRepositoryProvider.provideRepository(dataLayer.getApi()).sendData(userDataDto, imagePart)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        getViewState().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast appears even when no view is
                        // attached. Its text is fixed and does not depend on the error.
                        Toast.makeText(BiGroupApp.getContext(), "Фотография не подходит, заполните данные еще раз", Toast.LENGTH_LONG).show();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            try {
                                Log.i("DXFGCHVJBNK", exception.response().errorBody().string());
                            } catch (IOException exception1) {
                                Log.i("XDGFCHVJ<B",String.valueOf(exception1.getLocalizedMessage())) ;
                            }
                        }
                        Log.i("XDGFCHVJ<B",String.valueOf(e.getMessage())) ;
                        Log.i("XDGFCHVJ<B",String.valueOf(e.getLocalizedMessage())) ;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody != null) {
                            getViewState().requestAddedSuccessfully();

                        }
                    }
                });
        compositeSubscription.add(sendSubscription);
    }


    /**
     * Handles the result of the image permission check. If permission is granted the picker opens;
     * otherwise the view is told which dialog to show.
     */
    public void onSelectMultipleImages(boolean isPermissionGranted, boolean neverAskAgain) {
        if (isPermissionGranted) {
            selectMultipleImages();
        } else {
            onPermissionNotGranted(neverAskAgain);
        }
    }




    public void selectMultipleImages() {
        getViewState().selectMultipleImages();
    }

    /**
     * Passes the inverse of neverAskAgain as isRequestPermission: true gives false, false gives
     * true.
     */
    public void onPermissionNotGranted(boolean neverAskAgain) {
        if (neverAskAgain) {
            getViewState().showRequestPermissionDialog(false);
        } else {
            getViewState().showRequestPermissionDialog(true);
        }
    }

    private MultipartBody.Part getMultipartParams(File file, String name) {
        RequestBody taskBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), taskBody);
    }
}
