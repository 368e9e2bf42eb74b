/*
 * Reports every Entity below the root that no DataPage points at through getEntity, each as a
 * one-element occurrence list. Both collectors walk the whole containment tree before any check,
 * and findSmell then tests each entity against every data page, so the cost grows with entities
 * times pages.
 */
package talvotia.smells;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.smells.interfaces.IModelSmellFinder;

import talvotia.DataPage;
import talvotia.Entity;

public class EntityWithoutDataPage implements IModelSmellFinder {

	@Override
	public LinkedList<LinkedList<EObject>> findSmell(EObject root) {
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<Entity> entities = getAllEntities(root);
		List<DataPage> dataPages = getAllDataPages(root);
		
		for (Entity entity : entities) {
			boolean isReferenced = false;
			for (DataPage dataPage : dataPages) {
				// The match uses object identity, not equals, and one matching page is enough to
				// clear the entity; with no data pages at all, every entity is reported.
				if (dataPage.getEntity() == entity) {
					isReferenced = true;
					break;
				}
			}
			if (!isReferenced) {
				LinkedList<EObject> result = new LinkedList<EObject>();
				result.add(entity);
				results.add(result);
			}
		}
		
		return results;
	}
	
	private List<Entity> getAllEntities(EObject root) {
		List<Entity> entities = new ArrayList<Entity>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject eObject = iter.next();
            if (eObject instanceof Entity) {
                entities.add((Entity) eObject);
            }
		}
		return entities;
	}
	
	/**
	 * eAllContents starts below root, so the root object itself is never collected even if it is a
	 * DataPage.
	 */
	private List<DataPage> getAllDataPages(EObject root) {
		List<DataPage> dataPages = new ArrayList<DataPage>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject eObject = iter.next();
            if (eObject instanceof DataPage) {
                dataPages.add((DataPage) eObject);
            }
		}
		return dataPages;
	}

}
