// Stand-in for the kd.bos platform: the eventual-consistency engine, which accepts tasks.
package kd.bos.kdtx.sdk.ext.consumer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kd.bos.kdtx.common.CommonParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * The platform runs the named service later in its own transaction. This stand-in only accepts
 * the task: it logs it and keeps it in memory; the services it names are not part of this code.
 */
public class ECServiceHelper {

    private static final Log log = LogFactory.getLog(ECServiceHelper.class);

    private static final List<Task> tasks = new CopyOnWriteArrayList<>();

    private static volatile boolean available = true;

    /**
     * While the engine is not available, as after a remote failure, execute throws and accepts
     * nothing. Only a test sets this.
     */
    public static void setAvailable(boolean available) {
        ECServiceHelper.available = available;
    }

    public static void execute(String businessType, String businessKey, String cloudId, String appId,
                               String serviceName, CommonParam param) {
        if (!available) {
            throw new IllegalStateException("The eventual-consistency engine is not available.");
        }
        Task task = new Task(businessType, businessKey, cloudId, appId, serviceName, param);
        tasks.add(task);
        log.info("ECServiceHelper accepted {}", task);
    }

    /**
     * The tasks accepted so far, oldest first.
     */
    public static List<Task> getAcceptedTasks() {
        return Collections.unmodifiableList(tasks);
    }

    public static final class Task {
        public final String businessType;
        public final String businessKey;
        public final String cloudId;
        public final String appId;
        public final String serviceName;
        public final CommonParam param;

        Task(String businessType, String businessKey, String cloudId, String appId, String serviceName,
             CommonParam param) {
            this.businessType = businessType;
            this.businessKey = businessKey;
            this.cloudId = cloudId;
            this.appId = appId;
            this.serviceName = serviceName;
            this.param = param;
        }

        @Override
        public String toString() {
            return "task " + businessType + " / " + businessKey + " for " + cloudId + " / " + appId + " / "
                    + serviceName + ", param: " + param;
        }
    }
}
