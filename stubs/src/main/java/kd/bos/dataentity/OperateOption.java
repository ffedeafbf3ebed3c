// Stand-in for the kd.bos platform: the options of an operation; the stand-in has none.
package kd.bos.dataentity;

public class OperateOption {

    public static OperateOption create() {
        return new OperateOption();
    }
}
