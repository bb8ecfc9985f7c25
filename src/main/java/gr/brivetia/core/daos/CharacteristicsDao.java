/*
 * Declares Characteristics access. CharacteristicsDao_Impl backs it with Room, where
 * getCharacteristicsWIthCode returns every row whose itemCode equals the argument.
 */
package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Characteristics;

import java.util.List;

public interface CharacteristicsDao {

    void insert(Characteristics... characteristics);

    void delete(Characteristics characteristics);

    void update(Characteristics... characteristics);

    void cleanTable();

    List<Characteristics> getCharacteristicsWIthCode(String itemCode);
}
