// Stand-in for the kd.bos platform: bill types by entity number; the stand-in holds no metadata.
package kd.bos.entity;

public class EntityMetadataCache {

    public static MainEntityType getDataEntityType(String number) {
        return new MainEntityType(number);
    }
}
