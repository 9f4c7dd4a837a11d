package app.repository

/** A repository handed to the view-and-sort actions and cache tasks, which cast it to the one they use. */
interface RepositoryHolder
