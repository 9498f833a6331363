/*
 * Turns job requests into platform JobScheduler builders for API 26 and later, extending
 * JobProxy24. createBaseBuilder maps a JobRequest onto a JobInfo.Builder aimed at
 * PlatformJobService and uses convertNetworkType for the network constraint. It then passes
 * through setTransientBundle so the request's transient extras are attached. isJobInfoScheduled
 * matches a scheduled JobInfo to a request by job id.
 */
package e.d.a.a.g;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.evernote.android.job.v21.PlatformJobService;

import com.evernote.android.job.util.JobUtil;
import com.evernote.android.job.v24.JobProxy24;
import com.evernote.android.job.JobRequest;

@TargetApi(Build.VERSION_CODES.O)
public class JobProxy26 extends JobProxy24 {

    public JobProxy26(Context context) {
        super(context, "JobProxy26");
    }

    @Override
    public boolean isJobInfoScheduled(JobInfo jobInfo, JobRequest request) {
        // A null JobInfo counts as not scheduled. Otherwise only the id is compared, and no other
        // field of the request is checked.
        return jobInfo != null && jobInfo.getId() == request.getJobId();
    }

    // Each network type ordinal maps onto the JobInfo constant of the same value.
    @Override
    public int convertNetworkType(JobRequest.NetworkType networkType) {
        // This depends on the declaration order of NetworkType. Reordering or inserting constants
        // shifts the ordinals and selects a different constraint, and any ordinal above 4 reaches
        // the exception.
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
    public JobInfo.Builder createBaseBuilder(JobRequest request, boolean persisted) {
        // The job is persisted only when requested, the request is not transient and the app holds
        // the boot permission. Battery and storage constraints are added after setTransientBundle.
        return setTransientBundle(request, new JobInfo.Builder(request.getJobId(), new ComponentName(mContext, PlatformJobService.class))
                .setRequiresCharging(request.requiresCharging())
                .setRequiresDeviceIdle(request.requiresDeviceIdle())
                .setRequiredNetworkType(convertNetworkType(request.requiredNetworkType()))
                .setPersisted(persisted && !request.isTransient() && JobUtil.hasBootPermission(mContext)))
                .setRequiresBatteryNotLow(request.requiresBatteryNotLow())
                .setRequiresStorageNotLow(request.requiresStorageNotLow());
    }

    @Override
    public JobInfo.Builder setTransientBundle(JobRequest request, JobInfo.Builder builder) {
        // This is called from createBaseBuilder on the partly built builder. It returns the same
        // builder so the chain can continue with the battery and storage settings.
        return builder.setTransientExtras(request.getTransientExtras());
    }
}
