package app.account.repository;

import io.reactivex.rxjava3.core.Single;

/**
 * Each call emits one String or fails with an error.
 */
public interface UserApi {

    Single<String> sendPersonalData2();

    Single<String> deleteUser2(String password);
}
