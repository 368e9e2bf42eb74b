/*
 * Loads two models once and compares each finder's groups with expected groups built from URI
 * fragments. The example model gives one test per finder. A second model isolates rules such as
 * which page a missing-page smell pairs with an entity and which links count for the start page.
 */
package talvotia.smells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

import talvotia.example.FindSmells;

/**
 * Runs each finder on the example's model, then the rules they state on a model that isolates them:
 * entity 0 has two index pages, entity 1 two data pages, entities 2 and 3 no page; pages 6 and 7
 * have no entity; the start page links to page 2 and to a static page that links to page 1.
 */
public class SmellFindersTest {

	/**
	 * Both models load during class initialisation, so a missing or unreadable file fails every
	 * test here, not just one.
	 */
	private static final EObject shop = FindSmells.load("example/shop.xmi");

	private static final EObject rules = FindSmells.load("src/test/resources/rules.xmi");

	/**
	 * Each string is one expected group: it is split on single spaces and each fragment is
	 * resolved in the root's resource. Order matters, since LinkedList equality compares elements
	 * position by position.
	 */
	private static LinkedList<LinkedList<EObject>> groups(EObject root, String... groups) {
		LinkedList<LinkedList<EObject>> expected = new LinkedList<LinkedList<EObject>>();
		for (String group : groups) {
			LinkedList<EObject> elements = new LinkedList<EObject>();
			for (String fragment : group.split(" ")) {
				elements.add(root.eResource().getEObject(fragment));
			}
			expected.add(elements);
		}
		return expected;
	}

	@Test
	public void emptyEntity() {
		assertEquals(groups(shop, "//@entities.3"), new EmptyEntity().findSmell(shop));
	}

	@Test
	public void entityWithoutDataPage() {
		assertEquals(groups(shop, "//@entities.1", "//@entities.3"), new EntityWithoutDataPage().findSmell(shop));
	}

	@Test
	public void entityWithoutIndexPage() {
		assertEquals(groups(shop, "//@entities.2", "//@entities.3"), new EntityWithoutIndexPage().findSmell(shop));
	}

	@Test
	public void missingDataPage() {
		assertEquals(groups(shop, "//@entities.1 //@hypertextLayer/@pages.3"), new MissingDataPage().findSmell(shop));
	}

	@Test
	public void missingIndexPage() {
		assertEquals(groups(shop, "//@entities.2 //@hypertextLayer/@pages.4"), new MissingIndexPage().findSmell(shop));
	}

	@Test
	public void missingLink() {
		assertEquals(groups(shop, "//@hypertextLayer/@pages.3"), new MissingLink().findSmell(shop));
	}

	@Test
	public void noDynamicPage() {
		assertEquals(groups(shop, "//@entities.3"), new NoDynamicPage().findSmell(shop));
	}

	@Test
	public void noDynamicPageFindSmellsReturnsTheGroupsOfFindSmell() {
		NoDynamicPage finder = new NoDynamicPage();
		// For this finder, findSmells must return the same groups as findSmell.
		assertEquals(finder.findSmell(rules), finder.findSmells(rules));
	}

	@Test
	public void missingPagesPairTheEntityWithTheLastPageAndSkipAnEntityWithNeither() {
		assertEquals(groups(rules, "//@entities.0 //@hypertextLayer/@pages.2"), new MissingDataPage().findSmell(rules));
		assertEquals(groups(rules, "//@entities.1 //@hypertextLayer/@pages.4"), new MissingIndexPage().findSmell(rules));
	}

	@Test
	public void indexOrDataPageClearsItsEntityAndAPageWithoutEntityClearsNone() {
		assertEquals(groups(rules, "//@entities.2", "//@entities.3"), new NoDynamicPage().findSmell(rules));
		assertEquals(groups(rules, "//@entities.0", "//@entities.2", "//@entities.3"),
				new EntityWithoutDataPage().findSmell(rules));
	}

	@Test
	public void missingLinkCountsOnlyDirectLinksFromTheStartPageAndNeedsAWebModelRoot() {
		// Page 1 is reached from the start page only through the static page, so it is still
		// reported.
		assertEquals(groups(rules, "//@hypertextLayer/@pages.1", "//@hypertextLayer/@pages.6"),
				new MissingLink().findSmell(rules));
		// The first child of the root is passed instead of a WebModel, and the finder fails with a
		// cast error.
		assertThrows(ClassCastException.class, () -> new MissingLink().findSmell(rules.eContents().get(0)));
	}

}
