/*
 * Reports each Entity that at least one DataPage points at but no IndexPage does, pairing the
 * entity with a data page for it. All three collectors walk the whole containment tree before
 * checking starts, and findSmell then scans the data pages and the index pages for each entity.
 * Entities with no data page are skipped, so they never appear here even when they also lack an
 * index page.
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
import talvotia.IndexPage;

public class MissingIndexPage implements IModelSmellFinder {

	@Override
	public LinkedList<LinkedList<EObject>> findSmell(EObject root) {
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<Entity> entities = getAllEntities(root);
		List<IndexPage> indexPages = getAllIndexPages(root);
		List<DataPage> dataPages = getAllDataPages(root);
		
		for (Entity entity : entities) {
			boolean isReferencedByDataPage = false;
			DataPage dataPage = null;
			// keeps the last data page that references the entity
			for (DataPage aDataPage : dataPages) {
				// Unlike the index-page loop below, this loop does not break, so with data pages A
				// and then B for the same entity in walk order, B is the one reported.
				if (aDataPage.getEntity() == entity) {
					isReferencedByDataPage = true;
					dataPage = aDataPage;
				}
			}
			if (isReferencedByDataPage) {
				boolean isReferencedByIndexPage = false;
				for (IndexPage indexPage : indexPages) {
					// One index page found by identity is enough, and the loop stops there.
					if (indexPage.getEntity() == entity) {
						isReferencedByIndexPage = true;
						break;
					}
				}
				if (!isReferencedByIndexPage) {
					LinkedList<EObject> result = new LinkedList<EObject>();
					result.add(entity);
					// Each occurrence has exactly two elements: the entity first, then the chosen
					// data page.
					result.add(dataPage);
					results.add(result);
				}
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
	
	private List<IndexPage> getAllIndexPages(EObject root) {
		List<IndexPage> indexPages = new ArrayList<IndexPage>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject eObject = iter.next();
            if (eObject instanceof IndexPage) {
                indexPages.add((IndexPage) eObject);
            }
		}
		return indexPages;
	}
	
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
