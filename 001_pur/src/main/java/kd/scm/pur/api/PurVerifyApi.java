/*
 * Exposes two POST endpoints under the "pur" controller that send verification and
 * reverse-verification requests to the "IVerifyService" service through ECServiceHelper.execute.
 * Each endpoint parses the JSON param into a list of maps and stores it as "disposelist" in a
 * CommonParam, together with the isverify flag. The call then runs in its own new transaction.
 * Errors raised by the call are logged and returned as CustomApiResult.fail with an endpoint code;
 * otherwise an empty success result is returned.
 */
package kd.scm.pur.api;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.kdtx.common.CommonParam;
import kd.bos.kdtx.sdk.ext.consumer.ECServiceHelper;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;

@ApiController(value = "pur", desc = "核销结果更新接口")
@ApiMapping(value = "verify")
public class PurVerifyApi {

    private static final Log log = LogFactory.getLog(PurVerifyApi.class);

    /**
     * Before sending, appends one extra map {"dataChannel":"ierp"} as the last element of the
     * parsed list. Two input records therefore reach the service as a list of three entries.
     */
    @ApiPostMapping(value = "verify")
    public CustomApiResult<Object> verify(
                                          @ApiParam(value = "数据包", required = true)String param,
                                          @ApiParam(value = "核销还是反核销", required = true)boolean isverify) {

        log.info("PurVerifyApi.doExecute, param:{} , isverify:{} ", param, isverify);

        CommonParam commonParam = new CommonParam();

        // Parsing happens outside the try blocks, so malformed JSON, or JSON that does not parse
        // to an ArrayList, throws from the endpoint instead of producing a fail result.
        ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>)JSON.parseObject(param,List.class);

        HashMap<String,Object> dataChannel = new HashMap<>();
        dataChannel.put("dataChannel","ierp");

        list.add(dataChannel);

        commonParam.put("disposelist", list);
        commonParam.put("isverify", isverify);
        // Runs in a new transaction, separate from any caller's. On an exception the transaction is
        // rolled back, and the failure is logged and returned.
        try (TXHandle h = TX.requiresNew()) {
            try {
                ECServiceHelper.execute("ap_verify", "ap_verify_wbsmcpur", "scm", "pur", "IVerifyService", commonParam);
            } catch (Exception e) {
                h.markRollback();
                // Rethrowing after marking the rollback lets the outer catch turn the error into
                // the fail response. The handle is closed before that catch runs.
                throw e;
            }
        } catch (Exception e) {
            // Only the exception message is logged, not its stack trace.
            log.error("PurVerifyApi.doExecute error: " + e.getMessage());
            return CustomApiResult.fail("pur.verify", e.getMessage());
        }

        return CustomApiResult.success(null);
    }

    /**
     * Same flow as verify, but no dataChannel entry is appended. It calls "ap_unverify" and
     * reports failures under the code "pur.unVerify". The isverify flag is forwarded exactly as
     * received.
     */
    @ApiPostMapping(value = "unVerify")
    public CustomApiResult<Object> unVerify(
                                            @ApiParam(value = "数据包", required = true)String param,
                                            @ApiParam(value = "核销还是反核销", required = true)boolean isverify) {
        log.info("PurVerifyApi.doExecute, param:{} , isverify:{} ", param, isverify);

        CommonParam commonParam = new CommonParam();

        ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>)JSON.parseObject(param,List.class);
        commonParam.put("disposelist", list);
        commonParam.put("isverify", isverify);
        try (TXHandle h = TX.requiresNew()) {
            try {
                ECServiceHelper.execute("ap_unverify", "ap_unverify_wbsmcpur", "scm", "pur", "IVerifyService", commonParam);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        } catch (Exception e) {
            log.error("PurVerifyApi.doExecute error: " + e.getMessage());
            return CustomApiResult.fail("pur.unVerify", e.getMessage());
        }

        return CustomApiResult.success(null);
    }

}
