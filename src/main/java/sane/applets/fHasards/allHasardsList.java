/*
 * Node of the allHasards list: a hazard path, its kind and the next node.
 */
package sane.applets.fHasards;

class allHasardsList {
	HasardPfad path;
	short Art;
	allHasardsList next;
	
	allHasardsList(HasardPfad path, short Art, allHasardsList next) {
		this.path = path;
		this.Art = Art;
		this.next = next;
	}
	
	allHasardsList(HasardPfad path, short Art) {
		this(path, Art, null);
	} 
	
	}
