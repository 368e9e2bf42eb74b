/*
 * Reports every Entity below the root that no DynamicPage points at through getEntity, each as a
 * one-element occurrence list. findSmell and findSmells run the same two tree walks and the same
 * checks, and they differ only in that findSmells builds each occurrence through
 * addSmellOccurrence. Only findSmell carries the override for the smell-finder interface.
 */
package talvotia.smells;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.smells.interfaces.IModelSmellFinder;

import talvotia.DynamicPage;
import talvotia.Entity;

public class NoDynamicPage implements IModelSmellFinder {

	@Override
	public LinkedList<LinkedList<EObject>> findSmell(EObject root) {
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<Entity> entities = getAllEntities(root);
		List<DynamicPage> dynamicPages = getAllDynamicPages(root);
		
		for (Entity entity : entities) {
			boolean isReferenced = false;
			for (DynamicPage dynamicPage : dynamicPages) {
				// The match uses object identity and stops at the first page found; with no
				// dynamic pages in the model, every entity is reported.
				if (dynamicPage.getEntity() == entity) {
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

	/**
	 * Each call builds a new result list from fresh tree walks, and nothing is kept between calls.
	 */
	public LinkedList<LinkedList<EObject>> findSmells(EObject root) {
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<Entity> entities = getAllEntities(root);
		List<DynamicPage> dynamicPages = getAllDynamicPages(root);
		
		for (Entity entity : entities) {
			boolean isReferenced = false;
			for (DynamicPage dynamicPage : dynamicPages) {
				if (dynamicPage.getEntity() == entity) {
					isReferenced = true;
					break;
				}
			}
			if (!isReferenced) {
				addSmellOccurrence(entity, results);
			}
		}
		
		return results;
	}
	
	/**
	 * Wraps the entity in a new one-element list and appends it, so results grows by exactly one
	 * on each call.
	 */
	private void addSmellOccurrence(Entity entity, LinkedList<LinkedList<EObject>> results) {
		LinkedList<EObject> result = new LinkedList<EObject>();
		result.add(entity);
		results.add(result);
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
	
	private List<DynamicPage> getAllDynamicPages(EObject root) {
		List<DynamicPage> dynamicPages = new ArrayList<DynamicPage>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject eObject = iter.next();
            // The instanceof test also admits any subtype of DynamicPage.
            if (eObject instanceof DynamicPage) {
                dynamicPages.add((DynamicPage) eObject);
            }
		}
		return dynamicPages;
	}

}
