/*
 * Declares Company access. Its queries return plain strings (company names, branches, one alias)
 * rather than Company objects.
 */
package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Company;

import java.util.List;

public interface CompanyDao {

    void insert(Company... company);

    void cleanTable();

    List<String> getCompanies();

    List<String> getBranches(String company);

    String getAliasCompany(String company, String branch);
}
