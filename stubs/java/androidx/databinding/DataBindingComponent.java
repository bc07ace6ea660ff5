// Stand-in for the interface the data binding compiler generates in every app that uses data binding
// (databinding-runtime refers to it but does not ship it). No binding adapter here needs an instance,
// so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
