package androidx.databinding;

// Stands in for the interface the data binding compiler would generate; the app has no binding adapters.
public interface DataBindingComponent {}
