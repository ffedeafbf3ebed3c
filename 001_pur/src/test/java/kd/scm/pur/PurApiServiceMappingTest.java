/*
 * Checks the static PurApiServiceMapping registry. It covers lookups of built-in names, the
 * KDException carrying EipErrorCode.NOT_FIND_CLASS for a name the registry does not hold,
 * registration that adds or replaces a service, refusal of null names and null services, and
 * clearing. Every case shares one static map, so test2 restores the built-in it replaces.
 */
package kd.scm.pur;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.scm.common.eip.errorcode.EipErrorCode;
import kd.scm.pur.service.IPurApiService;
import kd.scm.pur.service.PurTraceNoServiceImpl;

/**
 * The registry is static: the cases run in name order, and the one that clears it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PurApiServiceMappingTest {

    @Test
    public void test1GetServiceGivesBuiltInAndRefusesUnknownName() {
        assertTrue(PurApiServiceMapping.getService("EAS_TraceNo_Syns_Send") instanceof PurTraceNoServiceImpl);

        // The message is the NOT_FIND_CLASS pattern formatted with the name asked for, so it must
        // contain that name. The message is also the assertion text, so a failure shows it.
        KDException e = assertThrows(KDException.class, () -> PurApiServiceMapping.getService("EAS_Unknown"));
        assertSame(EipErrorCode.NOT_FIND_CLASS, e.getErrorCode());
        assertTrue(e.getMessage(), e.getMessage().contains("EAS_Unknown"));
    }

    @Test
    public void test2RegisterServiceAddsReplacesAndRefusesNull() {
        // An empty anonymous class is enough, since IPurApiService declares no methods; only its
        // identity is compared by assertSame.
        IPurApiService service = new IPurApiService() {
        };
        // The built-in is kept so the finally block can register it again; otherwise the test
        // service would stay under this name in the static map for later cases.
        IPurApiService builtIn = PurApiServiceMapping.getService("EAS_Project_Syns_Send");
        try {
            PurApiServiceMapping.registerService("Test_Added", service);
            assertSame(service, PurApiServiceMapping.getService("Test_Added"));
            PurApiServiceMapping.registerService("EAS_Project_Syns_Send", service);
            assertSame(service, PurApiServiceMapping.getService("EAS_Project_Syns_Send"));
        } finally {
            PurApiServiceMapping.registerService("EAS_Project_Syns_Send", builtIn);
        }

        // A null name is refused with KDBizException, and a lookup of null fails like any other
        // unknown name.
        assertThrows(KDBizException.class, () -> PurApiServiceMapping.registerService(null, service));
        assertThrows(KDException.class, () -> PurApiServiceMapping.getService(null));
        // A null service is refused rather than stored, so the name stays unregistered and the
        // lookup after it fails.
        assertThrows(KDBizException.class, () -> PurApiServiceMapping.registerService("Test_Null", null));
        assertThrows(KDException.class, () -> PurApiServiceMapping.getService("Test_Null"));
    }

    @Test
    public void test3ClearApiMapDropsBuiltIns() {
        // After clearing, even a built-in name fails, so no case that sorts after this one could
        // rely on the built-ins.
        PurApiServiceMapping.clearApiMap();
        assertThrows(KDException.class, () -> PurApiServiceMapping.getService("EAS_TraceNo_Syns_Send"));
    }
}
