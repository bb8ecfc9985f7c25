/*
 * Declares BankData access: varargs insert and update, single delete, cleanTable, and getBankData,
 * which returns one record rather than a list.
 */
package gr.brivetia.core.daos;

import gr.brivetia.core.objects.BankData;

public interface BankDataDao {

    void insert(BankData... bankData);

    void delete(BankData bankData);

    void update(BankData... bankData);

    void cleanTable();

    BankData getBankData();
}
