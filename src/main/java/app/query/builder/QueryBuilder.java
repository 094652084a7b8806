package app.query.builder;

// The query-mode builder AppRegistry holds (as tracker); SearchController's query path
// (buildForQuery, BuildResult) is not written here, so that path stays out of the build.
public abstract class QueryBuilder {
}
