/*
 * Declares two asynchronous account calls, each emitting one String result or an error.
 */
package app.account.repository;

import io.reactivex.Single;

public interface UserApi {

    Single<String> sendPersonalData2();

    Single<String> deleteUser2(String password);
}
