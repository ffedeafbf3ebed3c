// Stand-in for the kd.bos platform: the type of a bill or entry.
package kd.bos.dataentity.metadata;

public interface IDataEntityType {

    String getName();
}
