package e.d.a.a.g;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.evernote.android.job.v21.PlatformJobService;

import e.d.a.a.b.f_2;
import e.d.a.a.f.a_2;
import e.d.a.a.n;

/**
 * The battery-not-low, storage-not-low, metered network and transient extras calls here exist only
 * from API 26, so this class must only be used on such devices.
 */
@TargetApi(Build.VERSION_CODES.O)
public class JobProxy26 extends a_2 {

    public JobProxy26(Context context) {
        super(context, "JobProxy26");
    }

    @Override
    public boolean a(JobInfo jobInfo, n request) {
        // A null JobInfo never matches, and only the job id is compared.
        return jobInfo != null && jobInfo.getId() == request.f.a;
    }

    // Each network type ordinal maps onto the JobInfo constant of the same value.
    @Override
    public int a(n.d_2 networkType) {
        switch (networkType.ordinal()) {
            case 0:
                return JobInfo.NETWORK_TYPE_NONE;

            case 1:
                return JobInfo.NETWORK_TYPE_ANY;

            case 2:
                return JobInfo.NETWORK_TYPE_UNMETERED;

            case 3:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;

            case 4:
                return JobInfo.NETWORK_TYPE_METERED;

            default:
                throw new IllegalStateException("not implemented");
        }
    }

    @Override
    public JobInfo.Builder a(n request, boolean persisted) {
        // The job is persisted only when requested, request.f.r is false and f_2.a(a) returns
        // true. Battery and storage constraints are added after a(request, builder) has run.
        return a(request, new JobInfo.Builder(request.f.a, new ComponentName(a, PlatformJobService.class))
                .setRequiresCharging(request.f.j)
                .setRequiresDeviceIdle(request.f.k)
                .setRequiredNetworkType(a(request.f.o))
                .setPersisted(persisted && !request.f.r && f_2.a(a)))
                .setRequiresBatteryNotLow(request.f.l)
                .setRequiresStorageNotLow(request.f.m);
    }

    @Override
    public JobInfo.Builder a(n request, JobInfo.Builder builder) {
        return builder.setTransientExtras(request.f.s);
    }
}
