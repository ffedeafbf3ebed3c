/*
 * A command-line driver: the first argument and the argument count choose the command. verify and
 * unVerify call PurVerifyApi, then print the result and the latest task the engine accepted. push
 * creates a named service under kd.scm.pur.service and calls doCustomService with the parsed JSON.
 * ext calls PurOrderUpdateCfmStatusService, and service looks names up in PurApiServiceMapping.
 * run returns false on a usage error or an unknown name, and main turns that into exit code 1.
 */
package kd.scm.pur.example;

import java.util.List;

import com.alibaba.fastjson.JSON;

import kd.bos.bill.IBillWebApiPlugin;
import kd.bos.entity.api.ApiResult;
import kd.bos.exception.KDException;
import kd.bos.kdtx.sdk.ext.consumer.ECServiceHelper;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.scm.common.webApi.extApi.ExtApiContext;
import kd.scm.pur.PurApiServiceMapping;
import kd.scm.pur.api.PurVerifyApi;
import kd.scm.pur.extapi.PurOrderUpdateCfmStatusService;

/**
 * Runs each job of this project on the user's input, doing the platform's part on the stand-in in
 * stubs/: it creates the project's classes as the platform would, calls them and prints what came
 * back. An exception is printed with its message and ends the run with exit code 1.
 */
public class PurExample {

    public static void main(String[] args) {
        try {
            if (!run(args)) {
                System.exit(1);
            }
        } catch (Exception e) {
            System.out.println(e.getClass().getSimpleName() + ": " + e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Runs one command; false when a name of the service command is unknown.
     */
    private static boolean run(String[] args) throws Exception {
        // No arguments gives an empty command, which matches nothing and prints the usage.
        String command = args.length > 0 ? args[0] : "";
        // The argument count must match exactly, so an extra argument falls through to the usage.
        if (args.length == 3 && ("verify".equals(command) || "unVerify".equals(command))) {
            PurVerifyApi api = new PurVerifyApi();
            // parseBoolean gives true only for true in any case; yes or 1 gives false.
            boolean isverify = Boolean.parseBoolean(args[2]);
            CustomApiResult<Object> result = "verify".equals(command) ? api.verify(args[1], isverify)
                    : api.unVerify(args[1], isverify);
            System.out.println("result: status=" + result.getStatus() + ", data=" + result.getData());
            List<ECServiceHelper.Task> tasks = ECServiceHelper.getAcceptedTasks();
            // The task list lives only as long as this process, which runs one command, so any
            // task shown was accepted by this call.
            System.out.println(tasks.isEmpty() ? "no task accepted" : "accepted " + tasks.get(tasks.size() - 1));
        } else if (args.length == 3 && "push".equals(command)) {
            // An unknown class name throws ClassNotFoundException, and a class that is not an
            // IBillWebApiPlugin throws ClassCastException; main prints either and exits with 1.
            IBillWebApiPlugin service = (IBillWebApiPlugin) Class.forName("kd.scm.pur.service." + args[1])
                    .getDeclaredConstructor().newInstance();
            print(service.doCustomService(JSON.parseObject(args[2])));
        } else if (args.length == 2 && "ext".equals(command)) {
            // The usage's null argument parses to a null map, giving the context with no param
            // that the service rejects.
            print(new PurOrderUpdateCfmStatusService().doService(new ExtApiContext(JSON.parseObject(args[1]))));
        } else if (args.length > 1 && "service".equals(command)) {
            boolean found = true;
            // Each name is looked up even after a failure, so every name gets a line; any unknown
            // name makes the command return false.
            for (int i = 1; i < args.length; i++) {
                try {
                    System.out.println(args[i] + ": " + PurApiServiceMapping.getService(args[i]).getClass().getName());
                } catch (KDException e) {
                    System.out.println(args[i] + ": " + e.getMessage());
                    found = false;
                }
            }
            return found;
        } else {
            System.out.println("usage: verify|unVerify <json array> <true|false>");
            System.out.println("       push <PurPushToPurOrderService|PurPushToPurInstockService|"
                    + "PurPushToPurReceiptService|PurPushToPurReturnService> <json>");
            System.out.println("       ext <json|null>");
            System.out.println("       service <apiName>...");
            return false;
        }
        return true;
    }

    private static void print(ApiResult result) {
        // The result is printed as null rather than dereferenced when a service returns none.
        System.out.println(result == null ? "result: null"
                : "success: " + result.getSuccess() + ", message: " + result.getMessage());
    }
}
