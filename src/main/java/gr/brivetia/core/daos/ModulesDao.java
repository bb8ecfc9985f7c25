package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Modules;

import java.util.List;

/**
 * getModule looks a module up by name, getModuleAlias by alias. Both return null when no row
 * matches.
 */
public interface ModulesDao {

    void insert(Modules... modules);

    void delete(Modules modules);

    void update(Modules... modules);

    Modules getModule(String module);

    Modules getModuleAlias(String module);

    List<Modules> getModules();

    void cleanTable();
}
