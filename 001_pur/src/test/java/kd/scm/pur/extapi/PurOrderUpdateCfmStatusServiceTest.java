/*
 * Checks that PurOrderUpdateCfmStatusService rejects a context with a null param map by throwing
 * KDBizException with the message 参数为空。 rather than returning a result.
 */
package kd.scm.pur.extapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import kd.bos.exception.KDBizException;
import kd.scm.common.webApi.extApi.ExtApiContext;

public class PurOrderUpdateCfmStatusServiceTest {

    @Test
    public void callWithoutParamIsRejected() {
        KDBizException e = assertThrows(KDBizException.class,
                () -> new PurOrderUpdateCfmStatusService().doService(new ExtApiContext(null)));
        assertEquals("参数为空。", e.getMessage());
    }
}
