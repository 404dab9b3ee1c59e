/*
 * Wraps Android runtime permission requests in RxJava Observables. Each constructor registers one
 * RequestMultiplePermissions launcher with its host and routes the answer to onResult. A request
 * first checks which permissions are still missing. If none are missing, it answers at once
 * without launching. Otherwise it stores a PublishSubject in pending, launches the system request
 * for the whole array, and returns the subject. onResult clears pending, builds one
 * PermissionResult per entry of the returned map and emits the list once. request folds that list
 * into a single Boolean, and requestEach flattens it into one item per permission.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Runtime permissions as Observables: request answers whether all were granted, requestEach
 * answers one PermissionResult per permission. Made in onCreate of its activity or fragment.
 */
public class PermissionHelper {
    private final FragmentActivity activity;
    private final Fragment fragment;
    private final ActivityResultLauncher<String[]> launcher;
    private PublishSubject<List<PermissionResult>> pending;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
        // AndroidX only allows registerForActivityResult before the host reaches STARTED, which is
        // why construction belongs in onCreate; a helper built later would throw here.
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public PermissionHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    private FragmentActivity host() {
        // With a fragment host, requireActivity throws while the fragment is not attached, so
        // isGranted and the rationale check need an attached fragment.
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        // The first denied result gives false. An empty permissions array yields an empty list, so
        // the answer is true.
        return ask(permissions).map(results -> {
            for (PermissionResult r : results) {
                if (!r.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    public Observable<PermissionResult> requestEach(String... permissions) {
        // Emits the results in the iteration order of the map the system returned, not necessarily
        // the order asked.
        return ask(permissions).flatMap(Observable::fromIterable);
    }

    private Observable<List<PermissionResult>> ask(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) {
                missing.add(p);
            }
        }
        // When every permission is already granted, the answer is synchronous and each result has
        // granted true and no rationale, so neverAsk is false too.
        if (missing.isEmpty()) {
            List<PermissionResult> all = new ArrayList<>();
            for (String p : permissions) {
                all.add(new PermissionResult(p, true, false));
            }
            return Observable.just(all);
        }
        PublishSubject<List<PermissionResult>> subject = PublishSubject.create();
        // Only one outstanding subject is held; onResult reads it and clears it.
        pending = subject;
        // The whole array is sent, not just the missing ones. For example, asking CAMERA (granted)
        // and RECORD_AUDIO (missing) launches both, so the results list covers both.
        launcher.launch(permissions);
        // The subject is hot. The caller gets the emission only because the system answer arrives
        // through a later callback, after the caller has subscribed.
        return subject.take(1);
    }

    private void onResult(Map<String, Boolean> granted) {
        PublishSubject<List<PermissionResult>> subject = pending;
        pending = null;
        // An answer with no request waiting, for example one delivered after pending was already
        // taken, is dropped.
        if (subject == null) {
            return;
        }
        List<PermissionResult> results = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : granted.entrySet()) {
            // A permission also counts as granted when the map says false but checkSelfPermission
            // now reports it granted.
            boolean ok = Boolean.TRUE.equals(e.getValue()) || isGranted(e.getKey());
            results.add(new PermissionResult(e.getKey(), ok,
                    !ok && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(host(), e.getKey())));
        }
        subject.onNext(results);
        subject.onComplete();
    }
}
