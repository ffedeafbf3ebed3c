// Stand-in for the kd.bos platform: the outcome of a bill conversion and the bills it made.
package kd.bos.entity.botp.runtime;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IRefrencedataProvider;

public class ConvertOperationResult {

    private final boolean success;
    private final String message;
    private List<DynamicObject> targetDatas;

    public ConvertOperationResult(boolean success, String message, List<DynamicObject> targetDatas) {
        this.success = success;
        this.message = message;
        this.targetDatas = targetDatas;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Hands the new bills to the provider to fill their references, then returns them.
     */
    public List<DynamicObject> loadTargetDataObjects(IRefrencedataProvider provider, MainEntityType mainType) {
        provider.fillReferenceData(targetDatas.toArray(), mainType);
        return targetDatas;
    }

    public void release(IRefrencedataProvider provider, MainEntityType mainType) {
        targetDatas = new ArrayList<>();
    }
}
